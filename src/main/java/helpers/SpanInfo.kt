package helpers

import android.text.style.URLSpan

/** A link span with the range and flags it had in its text, so it can be set again. */
data class SpanInfo(val span: URLSpan, val start: Int, val end: Int, val flags: Int)
