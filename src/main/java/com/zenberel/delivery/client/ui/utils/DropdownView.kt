/*
 * A rounded, clickable container that inflates dropdown_view into itself and exposes its inner
 * text view's text as the text property. The init block applies the styling first and then
 * inflates the layout.
 */
package com.zenberel.delivery.client.ui.utils

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.zenberel.delivery.client.R
import app.binding.DropdownViewBinding
import ru.mibetec.base.ui.base.BaseConstraintLayout
import ru.mibetec.base.utils.dpToPxFromView

class DropdownView(context: Context, attrs: AttributeSet?) : BaseConstraintLayout(context, attrs, 0) {
    /**
     * Lazy, so bind runs on the first use of text, after init has inflated the layout and the
     * child views exist.
     */
    private val binding by lazy { DropdownViewBinding.bind(this) }

    init {
        // Converts 12dp to pixels. For example, density 2.0 gives 24px.
        cornerRadius = resources.displayMetrics.density * 12f
        setBackgroundColor(ContextCompat.getColor(context, R.color.g7))
        setPadding(dpToPxFromView(12), dpToPxFromView(8), dpToPxFromView(12), dpToPxFromView(8))
        minimumHeight = dpToPxFromView(40)

        val outValue = TypedValue()
        // Resolves the theme's borderless selectable background to a resource id and uses it as
        // the foreground, so taps show feedback drawn over the children.
        context.theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, outValue, true)
        foreground = ContextCompat.getDrawable(context, outValue.resourceId)

        LayoutInflater.from(context).inflate(R.layout.dropdown_view, this)
    }

    var text: CharSequence
        get() = binding.textView.text
        set(value) {
            binding.textView.text = value
        }
}
