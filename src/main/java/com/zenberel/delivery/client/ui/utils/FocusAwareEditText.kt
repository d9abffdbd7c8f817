package com.zenberel.delivery.client.ui.utils

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import com.zenberel.delivery.client.ui.orders.compose.blocks.promo_code.ZenreRixPromoCodeFragment
import ru.mibetec.base.ui.base.BaseEditText

class FocusAwareEditText(context: Context, attrs: AttributeSet) : BaseEditText(context, attrs, null) {
    var textBeforeFocus: String? = null
    var onContextMenuActionListener: UiCallback? = null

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
            android.R.id.paste -> {
                val listener = onContextMenuActionListener
                if (listener != null) {
                    // The listener wraps the promo code fragment that handles the paste
                    val fragment = (listener as com.google.gson.internal.b).b as ZenreRixPromoCodeFragment
                    fragment.presenter.onPromoCodePasted()
                }
            }
        }
        // Returns super's result unchanged for every item id.
        return res
    }
}
