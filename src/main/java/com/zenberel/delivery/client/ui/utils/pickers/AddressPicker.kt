/*
 * A multi-line text field that never takes focus, so it works as a tappable picker whose text
 * starts at one line and wraps to at most five with a scrollbar. setOnClickListener only stores
 * the listener in a public field rather than passing it to View.
 */
package com.zenberel.delivery.client.ui.utils.pickers

import android.content.Context
import android.text.InputType
import android.text.Layout
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import com.zenberel.delivery.client.R
import kotlin.math.min
import ru.mibetec.base.utils.dpToPx
import ru.mibetec.base.ui.base.BaseEditText
import textinput.PickerTouchListener

open class AddressPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : BaseEditText(context, attrs, 0) {
    init {
        setSingleLine(true)
        isFocusable = false
        inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        isFocusableInTouchMode = false
        setTextSize(TypedValue.COMPLEX_UNIT_PX, context.dpToPx(16).toFloat())
        setHintTextColor(ContextCompat.getColor(context, R.color.dark_grey))
        compoundDrawablePadding = 0
        setOnTouchListener(PickerTouchListener(this))
        // Overrides the earlier setSingleLine(true) so text can wrap; setLines(1) followed by
        // maxLines lets the field grow from one line to five.
        isSingleLine = false
        imeOptions = EditorInfo.IME_FLAG_NO_ENTER_ACTION
        inputType = InputType.TYPE_CLASS_TEXT or
                InputType.TYPE_TEXT_FLAG_MULTI_LINE
        setLines(1)
        maxLines = 5
        isVerticalScrollBarEnabled = true
        movementMethod = ScrollingMovementMethod.getInstance()
        scrollBarStyle = View.SCROLLBARS_INSIDE_INSET
    }

    override fun getBaseline(): Int {
        val textLayout: Layout? = layout
        if (textLayout == null) {
            // Not laid out yet: use the default baseline.
            return super.getBaseline()
        }

        // Baseline halfway between the first line and the last visible line (at most the fifth).
        val linesTopPadding = super.getBaseline() - textLayout.getLineBaseline(0)
        val linesDefaultBaseLine = textLayout.getLineBaseline(
            min(textLayout.lineCount, 5) - 1,
        )
        // Example: a super baseline of 40 and a first-line baseline of 30 give a padding of 10;
        // with three lines and a last baseline of 90, the result is (10 + 90) / 2 = 50.
        return (linesTopPadding + linesDefaultBaseLine) / 2
    }

    @JvmField
    var onClickListener: View.OnClickListener? = null
    /**
     * Because super is not called, View's own click handling never receives this listener.
     */
    override fun setOnClickListener(onClickListener: View.OnClickListener?) {
        this.onClickListener = onClickListener
    }
}
