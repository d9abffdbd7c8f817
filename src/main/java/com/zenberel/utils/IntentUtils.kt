package com.zenberel.utils

import android.content.Intent
import ru.mibetec.base.utils.isOrderDeepLink

object IntentUtils {
    /** Whether the intent opens an order through a deep link. */
    @JvmStatic
    fun hasDeepLink(intent: Intent): Boolean = intent.isOrderDeepLink()
}
