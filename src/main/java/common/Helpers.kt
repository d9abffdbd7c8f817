package common

import app.util.Utils

/**
 * The hash and string-building steps of DesignColors under the names it calls; both hand on to
 * [Utils], which holds them for the Kotlin callers.
 */
object Helpers {

    @JvmStatic
    fun combineHash(value: Long, addend: Int, multiplier: Int): Int = Utils.hashLong(value, addend, multiplier)

    @JvmStatic
    fun appendAll(builder: StringBuilder, first: String, second: String, third: String, fourth: String) {
        Utils.appendAll(builder, first, second, third, fourth)
    }
}
