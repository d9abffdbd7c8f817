package com.zenberel.delivery.client.ui.about

import org.json.JSONArray
import java.math.BigDecimal

/**
 * Statics that several parts share: the Room column converters for amounts and tag lists (the
 * reverse of [ListJsonConverter]). An instance carries the kind that its holder was built with.
 */
class AboutFragmentHolder(val kind: Int) {

    companion object {
        /** An amount column read back; NULL stays null. */
        @JvmStatic
        fun toBigDecimal(value: String?): BigDecimal? = value?.let { BigDecimal(it) }

        @JvmStatic
        fun stringToBigDecimal(value: String?): BigDecimal? = toBigDecimal(value)

        /** A list column stored as a JSON array of strings. */
        @JvmStatic
        fun stringToList(value: String): List<String> {
            val array = JSONArray(value)
            return List(array.length()) { array.getString(it) }
        }
    }
}
