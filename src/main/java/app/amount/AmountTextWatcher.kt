/*
 * Reformats an amount field as the user types and reports the parsed value. beforeTextChanged
 * notes a single-character deletion of a grouping separator or symbol character. afterTextChanged
 * then removes the digit it marked, reduces the text to digits and one decimal separator, parses
 * that as a BigDecimal and passes changes to onAmountChanged. It rewrites the Editable toward the
 * prefixedFormat output, editing in place while the typed text lines up and replacing it
 * otherwise, and finally pulls a cursor that sits past the last digit back. The updating flag
 * makes both callbacks ignore the watcher's own edits.
 */
package app.amount

import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import money.format.MoneyFormatter
import ru.mibetec.base.utils.isEqualWithinEpsilon
import java.math.BigDecimal
import java.text.DecimalFormat
import kotlin.math.max

class AmountTextWatcher(
   private val formatter: MoneyFormatter,
   private val onAmountChanged: (BigDecimal) -> Unit,
) : TextWatcher {
   /**
    * Last value passed to onAmountChanged; it is null until the first afterTextChanged, so the
    * first edit always notifies, even with zero.
    */
   private var lastAmount: BigDecimal? = null
   /**
    * Set only by beforeTextChanged and consumed, then cleared, by the next afterTextChanged; it
    * always spans a single index.
    */
   private var pendingRange: IntRange? = null
   /**
    * True while this watcher edits the Editable itself, so those nested callbacks return at once
    * and are not taken as user input.
    */
   private var updating = false

   override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
      if (updating) {
         return
      }
      // Cleared on every user change, so a range left from an earlier deletion is never applied to
      // a later edit.
      pendingRange = null
      // Only the deletion of exactly one character with nothing inserted qualifies; typing,
      // pasting or replacing a selection leaves pendingRange null.
      if (count != 1 || after != 0) {
         return
      }
      val removedChar = s.subSequence(start, start + 1)[0]
      // Deleting a grouping separator or a symbol character marks the nearest digit to its left
      // instead. Backspace over the symbol after "150" removes the 0.
      if (formatter.groupingSeparator != removedChar && !formatter.symbol.contains(removedChar)) {
         return
      }
      // Scans leftward from the deleted position and stops at the first digit; with no digit to
      // the left nothing is marked.
      for (i in start - 1 downTo 0) {
         if (s[i].isDigit()) {
            pendingRange = (i..i)
            break
         }
      }
   }

   override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
   }

   override fun afterTextChanged(editable: Editable) {
      if (updating) {
         return
      }
      pendingRange?.let {
         updating = true
         // The deleted character was at start and the marked digit lies left of it, so its index
         // is the same in the text after the change.
         editable.delete(it.first, it.last + 1)
         pendingRange = null
         updating = false
      }
      val originalText = editable.toString()
      // The grouping separator becomes a space and is dropped with everything else. Only digits and
      // decimal separators survive.
      var editText = originalText
         .replace(formatter.groupingSeparator, ' ')
         .replace("[^0-9${formatter.decimalSeparator}]".toRegex(), "")
      // Drop every decimal separator after the first one
      var separatorCount = 0
      var separatorIndex = -1
      do {
         separatorIndex = editText.indexOf(formatter.decimalSeparator, separatorIndex + 1)
         // The prefix increment counts each separator found; only the second and later ones are
         // removed.
         if (separatorIndex != -1 && ++separatorCount > 1) {
            editText = editText.removeRange(separatorIndex, separatorIndex + 1)
            // Steps back so the next search begins at the removed position, which now holds the
            // character that followed.
            separatorIndex--
         }
      } while (separatorIndex != -1)
      // The one remaining decimal separator serves as the decimal point. With ',' as separator,
      // "1,2,3" parses as 1.23.
      val editTextDigits = editText.replace(formatter.decimalSeparator, '.')
      // Text that ends up empty or is a lone separator fails to parse, and amount becomes null.
      val amount = try {
         BigDecimal(editTextDigits)
      } catch (ignored: Exception) {
         null
      }
      val newAmount = amount ?: BigDecimal.ZERO
      // A failed parse reports zero. Otherwise the listener is called only when
      // isEqualWithinEpsilon says the new value differs from the last one reported.
      if (lastAmount == null || !newAmount.isEqualWithinEpsilon(lastAmount!!)) {
         lastAmount = newAmount
         onAmountChanged(newAmount)
      }
      // Unparseable text empties the field; zero was already reported above, and the cursor logic
      // below is skipped.
      if (amount == null) {
         updating = true
         editable.clear()
         updating = false
         return
      }
      val updatedText = formatter.prefixedFormat.format(amount)
      // Text already equal to the formatted form skips all rewriting; only the cursor check below
      // runs.
      if (originalText != updatedText) {
         updating = true
         val savedFilters = editable.filters
         editable.filters = arrayOf()
         val grouping = formatter.groupingSeparator
         val decimal = formatter.decimalSeparator
         val updatedDecimalSeparator = formatter.decimalSeparator

         // A '.' or ',' typed after the last digit becomes the formatter's separator
         val decimalSeparatorIndex = editable.lastIndexOf('.')
         val endingDigitIndex = editable.indexOfLast { it.isDigit() }
         if (decimalSeparatorIndex >= endingDigitIndex + 1 &&
            updatedDecimalSeparator != '.'
         ) {
            val indexOf = editable.lastIndexOf('.')
            editable.replace(indexOf, indexOf + 1, updatedDecimalSeparator.toString())
         }
         val commaIndex = editable.lastIndexOf(',')
         val ringIndex = editable.indexOfLast { it.isDigit() }
         if (commaIndex >= ringIndex + 1 && updatedDecimalSeparator != ',') {
            val lastCommaIndex = editable.lastIndexOf(',')
            editable.replace(
               lastCommaIndex,
               lastCommaIndex + 1,
               updatedDecimalSeparator.toString()
            )
         }

         var hasMismatch: Boolean
         val prefixedFormat = formatter.symbol

         var editablePos: Int
         var textPos: Int
         val maxTextPos: Int
         // A symbol at index 0 of the formatted text means comparison starts after it and runs to
         // the end; otherwise it starts at 0 and stops before the trailing symbol. Either text
         // lacking the symbol at that end forces a full replacement.
         if (updatedText.indexOf(
               formatter.symbol,
               0
            ) == 0
         ) { // Prefixed currency, like "$100"
            hasMismatch =
               (!editable.startsWith(prefixedFormat) || !updatedText.startsWith(prefixedFormat))
            editablePos = prefixedFormat.length
            textPos = prefixedFormat.length
            maxTextPos = updatedText.length
         } else {
            editablePos = 0
            textPos = 0
            val suffixedFormat = formatter.symbol
            hasMismatch =
               (!editable.endsWith(suffixedFormat) || !updatedText.endsWith(suffixedFormat))
            maxTextPos = updatedText.length - suffixedFormat.length
         }
         var decimalSeparatorsCount = 0
         for (i in 0 until editable.length) {
            if (editable[i] == decimal) {
               decimalSeparatorsCount++
            }
         }
         // Separators directly after the first one are deleted, then the count is taken again. For
         // example, with ',' as separator, "1,,5" becomes "1,5" and passes, while separators still
         // apart from each other set hasMismatch.
         if (decimalSeparatorsCount > 1 && editable.indexOf(decimal, 0).let { index ->
               while (index + 1 < editable.length && editable[index + 1] == decimal) {
                  editable.delete(index + 1, index + 2)
               }
            }.let {
               decimalSeparatorsCount = 0
               for (i in 0 until editable.length) {
                  if (editable[i] == decimal) {
                     decimalSeparatorsCount++
                  }
               }
               decimalSeparatorsCount > 1
            }
         ) {
            hasMismatch = true
         }
         // Align the typed text with the formatted one; running out of typed text is a mismatch
         while (!hasMismatch) {
            // Matching characters advance both texts. A missing grouping separator is inserted and
            // a stray one is removed. A decimal separator is skipped only once the formatted text is
            // at its last digit.
            if (editablePos >= editable.length) {
               hasMismatch = true
               break
            }
            if (editable[editablePos] == updatedText[textPos]) {
               editablePos++
               textPos++
            } else if (updatedText[textPos] == grouping) {
               // With ',' for grouping, typed "1500" against "1,500" gets the comma inserted at
               // index 1, and both positions move past it.
               editable.insert(editablePos, grouping.toString())
               textPos++
               editablePos++
            } else if (editable[editablePos] == grouping) {
               // Neither position advances, so the next pass compares the character that moved
               // into editablePos.
               editable.delete(editablePos, editablePos + 1)
            } else if (editable[editablePos] == decimal) {
               if (textPos < updatedText.indexOfLast { it.isDigit() }) {
                  hasMismatch = true
                  break
               }
               editablePos++
            } else {
               hasMismatch = true
               break
            }
            // Once textPos reaches maxTextPos the rest of the typed text, such as a trailing
            // symbol, is left unchecked.
            if (textPos < maxTextPos) {
               continue
            } else {
               break
            }
         }
         if (!hasMismatch) {
            val decimalIndex = editable.indexOf(decimal, 0)
            if (decimalIndex != -1) {
               // Digits past maximumFractionDigits are cut one at a time. With 2 allowed, "1,234"
               // has decimalIndex 1 and firstExtraDigit 4, so the '4' is deleted and "1,23"
               // remains.
               val lastFractionDigitIndex =
                  decimalIndex + formatter.prefixedFormat.maximumFractionDigits
               val firstExtraDigit = lastFractionDigitIndex + 1
               while (firstExtraDigit < editable.length && editable[firstExtraDigit].isDigit()) {
                  editable.delete(firstExtraDigit, lastFractionDigitIndex + 2)
               }
            }
         }
         if (hasMismatch) {
            // Any mismatch discards the typed text in favour of the formatted text.
            editable.clear()
            editable.append(updatedText)
         }
         editable.filters = savedFilters
         updating = false
      }

      val selectionStart = Selection.getSelectionStart(editable)
      val digitsRingIndex = editable.indexOfLast { it.isDigit() }
      // The cursor may go no further than the later of the decimal separator and the last digit.
      // For "12," the digit index is 1 and the separator index 2, so a cursor past them moves to
      // 3.
      val maxSafeCursorPos = editable.indexOf(formatter.decimalSeparator).let { sep ->
         if (sep == -1) digitsRingIndex else max(sep, digitsRingIndex)
      }
      // Only a cursor past the last digit, for example after a suffix symbol, is moved; positions
      // inside the number are kept.
      if (selectionStart > digitsRingIndex) {
         Selection.setSelection(editable, maxSafeCursorPos + 1)
      }
   }
}
