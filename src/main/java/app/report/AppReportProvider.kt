package app.report

/**
 * Source of app problem reports; the report screens reach its api through [AppReportRepository].
 */
interface AppReportProvider
