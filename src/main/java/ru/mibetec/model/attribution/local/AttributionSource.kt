package ru.mibetec.model.attribution.local

/**
 * AttributionDatabase's migration matches the text 'APPSFLYER', not these constant names.
 */
enum class AttributionSource {
    /**
     * Attribution came from the Adjust attribution system
     */
    ADJUST,

    /**
     * Attribution came from AppsFlyer attribution system
     */
    APPS_FLYER,

    /**
     * Unknown attriution source
     */
    UNKNOWN
}
