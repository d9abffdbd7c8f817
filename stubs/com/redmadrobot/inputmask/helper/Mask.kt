// Stand-in for com.redmadrobot:input-mask-android (not served by any registry here). Formats text by
// a mask such as "+{7} ([000]) [000]-[00]-[00]": inside [] 0 is a required digit, 9 an optional digit,
// A/a a required/optional letter, _/- a required/optional letter or digit (or a custom Notation);
// {} holds fixed characters that belong to the value, other characters are separators.
package com.redmadrobot.inputmask.helper

import com.redmadrobot.inputmask.model.CaretString
import com.redmadrobot.inputmask.model.Notation

class Mask(format: String, private val customNotations: List<Notation>) {

    private class Slot(val char: Char, val value: Boolean, val extracted: Boolean, val optional: Boolean)

    data class Result(
        val formattedText: CaretString,
        val extractedValue: String,
        val affinity: Int,
        val complete: Boolean,
    )

    private val slots: List<Slot> = buildList {
        var mode = ' '
        for (c in format) {
            when {
                c == '[' || c == '{' -> mode = c
                c == ']' || c == '}' -> mode = ' '
                mode == '[' -> add(Slot(c, true, true, c in "9a-" || customNotations.any { it.character == c && it.isOptional }))
                else -> add(Slot(c, false, mode == '{', true))
            }
        }
    }

    private fun accepts(slot: Char, c: Char): Boolean = when (slot) {
        '0', '9' -> c.isDigit()
        'A', 'a' -> c.isLetter()
        '_', '-' -> c.isLetterOrDigit()
        else -> customNotations.firstOrNull { it.character == slot }?.characterSet?.contains(c) ?: false
    }

    fun apply(text: CaretString): Result {
        val input = text.string
        val out = StringBuilder()
        val extracted = StringBuilder()
        var i = 0
        var slot = 0
        var affinity = 0
        var caret = -1
        while (i < input.length && slot < slots.size) {
            if (i == text.caretPosition && caret < 0) caret = out.length
            val s = slots[slot]
            val c = input[i]
            if (!s.value) {
                out.append(s.char)
                if (s.extracted) extracted.append(s.char)
                if (c == s.char) { i++; affinity++ }
                slot++
            } else if (accepts(s.char, c)) {
                out.append(c)
                extracted.append(c)
                i++; slot++; affinity++
            } else if (s.optional) {
                slot++
            } else {
                i++; affinity--
            }
        }
        affinity -= input.length - i
        if (text.caretGravity.autocomplete) {
            while (slot < slots.size && !slots[slot].value) {
                out.append(slots[slot].char)
                if (slots[slot].extracted) extracted.append(slots[slot].char)
                slot++
            }
        }
        val complete = slots.drop(slot).all { it.optional && (it.value || !it.extracted) }
        if (caret < 0) caret = out.length
        return Result(CaretString(out.toString(), caret, text.caretGravity), extracted.toString(), affinity, complete)
    }

    companion object {
        private val cache = HashMap<String, Mask>()

        /** Masks are cached by format; a later call with the same format gets the cached mask. */
        fun getOrCreate(format: String, customNotations: List<Notation>): Mask =
            cache.getOrPut(format) { Mask(format, customNotations) }
    }
}
