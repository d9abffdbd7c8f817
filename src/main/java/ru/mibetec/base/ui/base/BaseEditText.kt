/*
 * EditText that lowercases text typed entirely in capitals, reports user edits, and reports
 * finished input when focus leaves with changed text. settingText is raised around every setText.
 * That lets the text watcher tell programmatic changes from user edits and skip its callback and
 * rewrite for them.
 */
package ru.mibetec.base.ui.base

import androidx.appcompat.widget.AppCompatEditText
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import app.ui.TextWatcherAdapter

open class BaseEditText @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyle: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyle) {

	private var lastFocusedText: String? = null
	var settingText = false
		private set

	var onTextChangedByUser: (String) -> Unit = {}
	var onTextInputComplete: (String) -> Unit = {}

	init {
		addTextChangedListener(TextWatcherAdapter {
			// Text with uppercase letters but no lowercase ones is lowercased: "ABC1" becomes
			// "abc1", while "Abc" and "123" stay unchanged.
			val fixedText = if (it.isNotEmpty() &&
				it.none { char -> char.isLowerCase() } &&
				it.any { char -> char.isUpperCase() }
			) {
				it.lowercase()
			} else {
				it
			}

			if (!settingText) {
				onTextChangedByUser.invoke(fixedText)
			}

			if (!settingText &&
				!fixedText.equals(it)
			) {
				val selectionStart = selectionStart
				val selectionEnd = selectionEnd

				// This setText raises settingText, so the watcher call it triggers neither reports
				// nor rewrites again; the saved selection is clamped to the new length.
				setText(fixedText)

				setSelection(
					selectionStart.coerceIn(0, fixedText.length),
					selectionEnd.coerceIn(0, fixedText.length)
				)
			}
		})
	}

	final override fun setText(text: CharSequence?, type: BufferType?) {
		settingText = true
		super.setText(text, type)
		settingText = false
	}

	fun setPlainText(text: CharSequence?) {
		if ((text.toString() != this@BaseEditText.text.toString())) {
			val newCursorPos = selectionEnd.coerceIn(0, text?.length ?: 0)
			setText(text, BufferType.EDITABLE)
			setSelection(newCursorPos)
		}
	}

	fun moveCursorToEnd() {
		(text?.length ?: 0).takeIf { it > 0 }?.let { setSelection(it) }
	}

	override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
		val text = text.toString()
		when {
			focused -> lastFocusedText = text
			// On focus loss, fires only if the text differs from its value when focus was gained
			// and is not blank.
			lastFocusedText != text && !text.isBlank() -> onTextInputComplete.invoke(text)
		}

		super.onFocusChanged(focused, direction, previouslyFocusedRect)
	}

}
