package ru.mibetec.base.utils

import android.content.res.Resources

object UiUtils {
    // For sizes fixed before any view or context exists: converts with the screen's density.
    @JvmStatic
    fun dp(dp: Int): Int = Resources.getSystem().dpToPx(dp)
}
