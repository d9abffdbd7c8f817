package app.ui

import android.text.Editable
import android.text.TextWatcher

/**
 * A TextWatcher that hands the whole new text to onTextChanged once each change is done.
 */
class TextWatcherAdapter(private val onTextChanged: (String) -> Unit) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) = onTextChanged(s?.toString().orEmpty())
}
