package dateformat

import app.format.LocalizedDateFormatter

/** The date formatter that the app injects, under the name its callers give it. */
typealias LocalDateFormatterImpl = LocalizedDateFormatter
