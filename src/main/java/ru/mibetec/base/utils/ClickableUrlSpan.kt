/*
 * Makes a text span that passes its fixed url to the callback when tapped and is drawn without the
 * default underline.
 */
package ru.mibetec.base.utils

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ClickableUrlSpan(
    private val onClicked: (String) -> Unit,
    private val url: String
) : ClickableSpan() {

    override fun onClick(widget: View) {
        onClicked(url)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }

}
