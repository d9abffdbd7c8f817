package com.zenberel.delivery.client.ui.utils

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import ru.mibetec.base.ui.base.BaseEditText

class FocusAwareEditText(context: Context, attrs: AttributeSet) : BaseEditText(context, attrs) {
    var textBeforeFocus: String? = null
    var onContextMenuActionListener: ((Int) -> Unit)? = null

    // No listener is ever kept: the getter always yields null and the setter ignores its value
    var onTextEditedListener: OnTextEditedListener?
        get() = null
        set(value) {}

    /**
     * Records the text when focus is gained; losing focus keeps the last recorded value.
     */
    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        val textNow = text.toString()
        if (focused) {
            textBeforeFocus = textNow
        }

        super.onFocusChanged(focused, direction, previouslyFocusedRect)
    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        // super runs first, so the paste is already applied when the presenter is notified.
        val res = super.onTextContextMenuItem(id)
        when (id) {
            // The promo code field reports a paste, so the presenter hears of it after the text is in.
            android.R.id.paste -> onContextMenuActionListener?.invoke(id)
        }
        // Returns super's result unchanged for every item id.
        return res
    }
}
