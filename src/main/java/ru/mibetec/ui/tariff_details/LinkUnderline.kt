package ru.mibetec.ui.tariff_details

import android.text.SpannableString
import android.widget.TextView
import ru.mibetec.base.utils.replaceUrlSpansWithNoUnderline

/** Shows the links of the current text without underline. */
fun TextView.removeLinksUnderline() {
    text = SpannableString(text).apply { replaceUrlSpansWithNoUnderline() }
}
