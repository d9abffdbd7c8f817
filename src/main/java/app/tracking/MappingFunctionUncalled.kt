// MappingFunction's kinds that no caller in this app builds: library internals (Compose layout, coil, Firebase sessions
// DataStore, a JSON serializer holder's fields) R8 merged into it; moved here unchanged from MappingFunction.kt; out of the
// build (README)
package app.tracking

import android.util.Log
import androidx.compose.ui.layout.k0_2
import androidx.datastore.core.CorruptionException
import app.data.sync.Snapshot
import coil.compose.g_2
import com.google.firebase.sessions.settings.h
import serialization.JsonSerializerHolder

/**
 * Each kind casts t to the one type its branch reads, so a t of any other type throws
 * ClassCastException; every branch stores its value in s and returns at once.
 */
internal fun MappingFunction.uncalledKinds(t: Any?): Any? {
        var s: Any?
        when (kind) {
            1 -> {


                s = (t as Snapshot<*>).metadata.version()
                return s
            }
            10 -> {

                // The cast only checks the type; this branch always returns Unit.
                t as k0_2
                s = Unit
                return s
            }
            11 -> {
                // Returns t itself once the cast has checked its type.
                s = t as g_2
                return s

            }
            12 -> {
                // A CorruptionException is logged as a warning under the FirebaseSessions tag, and
                // h.b_4 is returned in its place.
                val exception = t as CorruptionException
                Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", exception)
                s = h.b_4
                return s
            }
            14 -> {
                s = (t as JsonSerializerHolder).encoder
                return s

            }
            15 -> {
                s = (t as JsonSerializerHolder).decoder
                return s

            }
            16 -> {
                s = (t as JsonSerializerHolder).converter
                return s

            }
            20 -> {
                s = (t as JsonSerializerHolder).serializer
                return s

            }
            21 -> {
                s = (t as JsonSerializerHolder).options.prettyPrint
                return s

            }
            // Kinds 22, 23 and 24 return the same encoder, decoder and converter as kinds 14, 15
            // and 16.
            22 -> {
                s = (t as JsonSerializerHolder).encoder
                return s

            }
            23 -> {
                s = (t as JsonSerializerHolder).decoder
                return s

            }
            24 -> {
                s = (t as JsonSerializerHolder).converter
                return s

            }
            28 -> {
                s = (t as JsonSerializerHolder).options.strictMode
                return s

            }

            else -> {
                // Any kind without a branch of its own, such as 0, 2 or 17, lands here and returns
                // ignoreNulls; a t that is not a JsonSerializerHolder throws.
                s = (t as JsonSerializerHolder).options.ignoreNulls
                return s

            }
        }
}
