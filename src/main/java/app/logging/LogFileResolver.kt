package app.logging

/**
 * Gives the app's log, zipped and as Base64 text, for an error report.
 */
interface LogFileResolver {

    fun createLogZip(): String
}
