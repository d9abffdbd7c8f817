/*
 * After each edit, stores a normalized text in result. If the first space-separated word starts
 * with '0', it stores that word without leading zeros, or "0" if the word was only zeros, and
 * calls onUpdate. Examples: "007 abc" gives "7", and "000" gives "0". Any other text is stored as
 * it is, with no callback.
 */
package com.zenberel.delivery.client.ui.utils

import android.text.Editable
import android.text.TextWatcher
import kotlin.jvm.internal.Ref

class LeadingZeroTextWatcher(
    private val result: Ref.ObjectRef<String?>,
    private val onUpdate: (TextWatcher) -> Unit
) : TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val text = s.toString()
        // Empty input is stored unchanged and still reported through onUpdate.
        if (text.isEmpty()) {
            result.element = text
            onUpdate(this)
            return
        }
        val firstWord = text.split(" ").first()
        if (firstWord.startsWith('0')) {
            result.element = firstWord.dropWhile { it == '0' }.ifBlank { "0" }
            onUpdate(this)
        } else {
            result.element = text
        }
    }
}
