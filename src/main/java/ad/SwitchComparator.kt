/*
 * Orders pairs of values with one Comparator whose rule is picked by the type number given at
 * construction. compare casts both arguments to the class its branch expects and compares a single
 * field, a size, a timestamp or a natural ordering. Any type without its own branch falls through
 * to a string ordering, longer strings first. An argument of the wrong class for the chosen type
 * fails with ClassCastException.
 */
package ad

import app.delivery.model.Address2
import app.model.TicketItem
import io.jaldafen.android.lib.network.responses.conversation.DataConversation
import ticket.TicketStage
import variant.model.ModulusHolder
import java.io.File
import java.net.Inet6Address
import java.net.InetAddress
import java.util.Comparator

// type selects which ordering compare() applies
class SwitchComparator(public val type: Int) : Comparator<Any?> {
    /**
     * Null fields reaching compareValues sort before non-null ones, as in Kotlin's compareValues.
     */
    override fun compare(a: Any?, b: Any?): Int {
        return when (type) {
            0 -> compareValues((a as ComposeAddressData).index, (b as ComposeAddressData).index)
            2 -> compareValues((a as Address2).visitedDateTime, (b as Address2).visitedDateTime)
            5 -> {
                val first = a as IntArray
                val second = b as IntArray
                // Subtracts the first elements, so [3, …] against [5, …] gives -2; an empty array
                // throws instead of comparing.
                first[0] - second[0]
            }
            // Map entries are ordered by their keys read as nullable Int, so a key of another type
            // fails the cast.
            7 -> compareValues((a as MutableMap.MutableEntry<*, *>).key as Int?, (b as MutableMap.MutableEntry<*, *>).key as Int?)
            8 -> {
                val first = a as MutableMap.MutableEntry<*,*>
                val second = b as MutableMap.MutableEntry<*,*>
                compareValues(first.key as Int?, second.key as Int?)
            }
            11 -> {
                val first = a as ModulusHolder
                val second = b as ModulusHolder
                // The !! throws NullPointerException when either holder has no modulus.
                compareValues(first.modulus!!.lower, second.modulus!!.lower)
            }
            12 -> {
                val first = a as cloud.galvenor.mobile_sdk.inapp.presentation.view.r_2
                val second = b as cloud.galvenor.mobile_sdk.inapp.presentation.view.r_2
                compareValues(first.a_6, second.a_6)
            }
            13 -> {
                val first = a as cloud.galvenor.mobile_sdk.inapp.presentation.g_2
                val second = b as cloud.galvenor.mobile_sdk.inapp.presentation.g_2
                compareValues(first.b, second.b)
            }
            14 -> {
                val first = a as cloud.galvenor.mobile_sdk.inapp.presentation.view.r_2
                val second = b as cloud.galvenor.mobile_sdk.inapp.presentation.view.r_2
                compareValues(first.a_6, second.a_6)
            }
            15 -> (a as Comparable<Any>).compareTo(b as Comparable<Any>)
            16 -> {
                val first = a as ByteArray
                val second = b as ByteArray
                // Only lengths count: arrays of equal size compare as 0 whatever their contents.
                first.size - second.size
            }
            17 -> (a as Comparable<Any>).compareTo(b as Comparable<Any>)
            18 -> {
                val first = a as InetAddress
                val second = b as InetAddress
                // Addresses of the same class tie; otherwise an IPv6 address sorts before any
                // other kind (Inet4 against Inet6 returns 1).
                if (first.javaClass == second.javaClass) {
                    0
                } else if (first !is Inet6Address) {
                    1
                } else {
                    -1
                }
            }
            19 -> {
                val first = a as TicketItem
                val second = b as TicketItem
                // Booleans order false before true, so items not in the FINAL stage come first.
                compareValues(first.info.stage == TicketStage.FINAL, second.info.stage == TicketStage.FINAL)
            }
            20 -> {
                val first = a as DataConversation
                val second = b as DataConversation
                compareValues(first.created.toLong(), second.created.toLong())
            }
            21 -> {
                val first = a as DataConversation
                val second = b as DataConversation
                // Arguments are swapped, giving descending order: the most recently updated
                // conversation comes first.
                compareValues(second.lastUpdate, first.lastUpdate)
            }
            23 -> {
                val first = a as File
                val second = b as File
                // Oldest file first; File.lastModified() returns 0 for a missing file, so such
                // files sort to the front.
                first.lastModified().compareTo(second.lastModified())
            }
            28 -> {
                val first = a as String
                val second = b as String
                if (first.length == second.length) {
                    first.compareTo(second)
                } else {
                    // Shorter strings first: "ab" against "abc" gives -1, and equal lengths fall
                    // back to alphabetical order.
                    first.length - second.length
                }
            }
            else -> {
                val first = a as String
                val second = b as String
                // The reverse of type 28 for lengths: "abc" against "ab" gives 2 - 3 = -1, so
                // longer strings come first, ties alphabetical.
                val lengthDiff = second.length - first.length
                if (lengthDiff == 0) {
                    first.compareTo(second)
                } else {
                    lengthDiff
                }
            }
        }
    }
}
