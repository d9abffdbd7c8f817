package io.jaldafen.android.core.logging

/**
 * Area of the SDK an entry comes from; GENERAL entries are written without a category prefix.
 */
enum class SdkLogCategory {
    GENERAL,
    AUTH,
    NETWORK,
    REALTIME,
    CONNECTIVITY,
    LIFECYCLE,
    PUSH,
}
