/*
 * Turns a count into text, with the noun form picked from the app's resources by the count's last
 * digits.
 */
@file:JvmName("BaseExtensionsKt")
@file:JvmMultifileClass

package ru.mibetec.base.utils

import androidx.annotation.StringRes
import common.AppContextProvider

fun formatQuantity (quantity: Int, @StringRes one: Int, @StringRes few: Int, @StringRes many: Int) =
    "$quantity ${pluralize(quantity, one, few, many)}"

/**
 * Picks the one/few/many string for the given count.
 */
fun pluralize(count: Int, @StringRes one: Int, @StringRes few: Int, @StringRes many: Int): String {
    val appContext = AppContextProvider.getContext().resources
    // A negative count leaves negative remainders, so it gets many, as 0 does.
    val n = count % 10
    return when {
        // Checked first because 11 to 14 end in 1 to 4 yet take many: 12 and 112 give many, 21
        // gives one and 23 gives few.
        count % 100 in 10..20 ->
            appContext.getString(many)
        n == 1 ->
            appContext.getString(one)
        n in 2..4 ->
            appContext.getString(few)

        else ->
            appContext.getString(many)
    }
}
