package ru.mibetec.base.utils

import android.text.TextPaint
import android.text.style.URLSpan

/**
 * A link span drawn in the link colour without the underline.
 */
class URLSpanNoUnderline(url: String?) : URLSpan(url) {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
