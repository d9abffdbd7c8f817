package io.jaldafen.android.core.logging

/**
 * Severity of an SDK log entry, most severe first: a level passes a threshold when its ordinal is
 * not above the threshold's. NONE logs nothing.
 */
enum class SdkLogLevel {
    ERROR,
    WARN,
    INFO,
    DEBUG,
    VERBOSE,
    NONE,
}
