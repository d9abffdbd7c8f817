/*
 * Draws clickable text in the paint's link colour with no underline, and does nothing when the
 * text is clicked.
 */
package com.zenberel.delivery.client.ui.client_notification_settings

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class PlainLinkSpan : ClickableSpan() {
    override fun onClick(widget: View) {}

    override fun updateDrawState(ds: TextPaint) {
        ds.apply {
            color = linkColor
            isUnderlineText = false
        }
    }
}
