package build

/** Build switches read at run time, answered from the BuildParameters that App sets at start. */
object BuildFlags {
    /** Logs also go to Logcat through the wrapping sink. */
    @JvmStatic
    fun isWrappedLogging(): Boolean = BuildParameters.isLoggingEnabled

    /** The required-update screen is not forced (the Robolectric build). */
    @JvmStatic
    fun isRequiredUpdateDisabled(): Boolean = BuildParameters.roboelectricMode
}
