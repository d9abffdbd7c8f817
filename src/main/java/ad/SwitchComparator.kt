package ad

import android.view.View
import androidx.core.view.P_2
import androidx.core.view.b0
import app.comparison.ComparisonBase
import app.delivery.model.Address2
import app.model.TicketItem
import app.work.WorkItem
import io.jaldafen.android.lib.network.responses.conversation.DataConversation
import org.threeten.bp.OffsetDateTime
import pool.PoolEntry
import ticket.TicketStage
import util.ComposeNodeUpdater
import variant.model.ModulusHolder
import java.io.File
import java.net.Inet6Address
import java.net.InetAddress
import java.util.Comparator

// type selects which ordering compare() applies
class SwitchComparator(public val type: Int) : Comparator<Any?> {
    /**
     * Each branch casts both arguments to its own type, so passing values of any other type throws
     * ClassCastException.
     */
    override fun compare(a: Any?, b: Any?): Int {
        return when (type) {
            0 -> ComparisonBase.compare((a as ComposeAddressData).index, (b as ComposeAddressData).index)
            1 -> {
                val first = a as PoolEntry
                val second = b as PoolEntry
                // Smaller size sorts first.
                first.size - second.size
            }
            2 -> ComparisonBase.compare((a as Address2).visitedDateTime, (b as Address2).visitedDateTime)
            3 -> {
                val first = a as WorkItem
                val second = b as WorkItem
                0.compareTo(0)
            }
            4 -> {
                val first = a as View
                val second = b as View
                val viewMap = b0.a
                val firstKey = P_2.m(first)
                val secondKey = P_2.m(second)
                when {
                    // Reversed: the view with the larger key from P_2.m sorts first.
                    firstKey > secondKey -> -1
                    firstKey < secondKey -> 1
                    else -> 0
                }
            }
            5 -> {
                val first = a as IntArray
                val second = b as IntArray
                // Only element 0 decides the order, so [3, 9] against [5, 0] gives -2 and the
                // later elements are ignored.
                first[0] - second[0]
            }
            // Keys must be Int or null, or the cast throws.
            7 -> ComparisonBase.compare((a as MutableMap.MutableEntry<*, *>).key as Int?, (b as MutableMap.MutableEntry<*, *>).key as Int?)
            8 -> {
                val first = a as MutableMap.MutableEntry<*,*>
                val second = b as MutableMap.MutableEntry<*,*>
                ComparisonBase.compare(first.key as Int?, second.key as Int?)
            }
            11 -> {
                val first = a as ModulusHolder
                val second = b as ModulusHolder
                ComparisonBase.compare(first.modulus!!.lower, second.modulus!!.lower)
            }
            12 -> {
                val first = a as cloud.galvenor.mobile_sdk.inapp.presentation.view.r_2
                val second = b as cloud.galvenor.mobile_sdk.inapp.presentation.view.r_2
                ComparisonBase.compare(first.a_6, second.a_6)
            }
            13 -> {
                val first = a as cloud.galvenor.mobile_sdk.inapp.presentation.g_2
                val second = b as cloud.galvenor.mobile_sdk.inapp.presentation.g_2
                ComparisonBase.compare(first.b, second.b)
            }
            14 -> {
                val first = a as cloud.galvenor.mobile_sdk.inapp.presentation.view.r_2
                val second = b as cloud.galvenor.mobile_sdk.inapp.presentation.view.r_2
                ComparisonBase.compare(first.a_6, second.a_6)
            }
            // Natural ordering, so both values must be comparable with each other.
            15 -> (a as Comparable<Any>).compareTo(b as Comparable<Any>)
            16 -> {
                val first = a as ByteArray
                val second = b as ByteArray
                first.size - second.size
            }
            17 -> (a as Comparable<Any>).compareTo(b as Comparable<Any>)
            18 -> {
                val first = a as InetAddress
                val second = b as InetAddress
                // Addresses of the same class compare equal. Otherwise an Inet6Address sorts
                // before any other kind.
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
                // The stage is reduced to FINAL or not, so all non-final stages tie with each
                // other.
                ComparisonBase.compare(first.info.stage == TicketStage.FINAL, second.info.stage == TicketStage.FINAL)
            }
            20 -> {
                val first = a as DataConversation
                val second = b as DataConversation
                ComparisonBase.compare(first.created.toLong(), second.created.toLong())
            }
            21 -> {
                val first = a as DataConversation
                val second = b as DataConversation
                // The arguments are swapped compared with branch 20, which reverses the order by
                // lastUpdate.
                ComparisonBase.compare(second.lastUpdate, first.lastUpdate)
            }
            23 -> {
                val first = a as File
                val second = b as File
                first.lastModified().compareTo(second.lastModified())
            }
            24 -> {
                val first = a as OffsetDateTime
                val second = b as OffsetDateTime
                var result = ComposeNodeUpdater.compareLongs(first.toEpochSecond(), second.toEpochSecond())
                // Equal epoch seconds fall back to nanos: 10 s + 500 ns sorts after 10 s + 20 ns.
                // The order is by instant, so the same instant at different offsets compares
                // equal.
                if (result == 0) {
                    result = ComposeNodeUpdater.compareLongs(first.nano.toLong(), second.nano.toLong())
                }
                result
            }
            28 -> {
                val first = a as String
                val second = b as String
                // Shorter strings sort first, and equal lengths fall back to lexicographic order,
                // so "b" comes before "aa".
                if (first.length == second.length) {
                    first.compareTo(second)
                } else {
                    first.length - second.length
                }
            }
            else -> {
                val first = a as String
                val second = b as String
                // Longer strings sort first: "aa" before "b", and equal lengths are lexicographic.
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
