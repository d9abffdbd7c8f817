/*
 * Packages a request to hide or show the soft keyboard for one EditText as a Runnable; the
 * constructor used fixes the action, and run carries it out through InputMethodManager.
 */
package ru.mibetec.base.utils

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

class SoftInputRunnable private constructor(
    private val action: Int,
    private val context: Context,
    private val editText: EditText
) : Runnable {

    // The order of the arguments selects whether the keyboard is hidden or shown
    constructor(context: Context, editText: EditText) : this(CLOSE_KEYBOARD, context, editText)

    constructor(editText: EditText, context: Context) : this(SHOW_KEYBOARD, context, editText)

    companion object {
        private const val CLOSE_KEYBOARD = 0
        private const val SHOW_KEYBOARD = 1
    }

    override fun run() {
        when (action) {
            CLOSE_KEYBOARD -> {
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(editText.windowToken, 0)
            }
            SHOW_KEYBOARD -> {
                // Only when the field is not yet focused and the cursor is unset or at the start
                // does the cursor move to the end; for "abc" with selection 0, the selection
                // becomes 3.
                if (!editText.isFocused) {
                    val startPosition = editText.selectionStart
                    if (startPosition == -1 || startPosition == 0) editText.setSelection(editText.text.length)
                }
                // Focus is taken first so that showSoftInput targets this field.
                editText.requestFocus()
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(editText, 0)
            }
        }
    }
}
