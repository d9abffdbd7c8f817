/*
 * Holds two nullable strings whose meaning depends on which constructor ran, recorded in kind: 0
 * for an empty pair filled in later, 1 for a URL with its payload, and 2 for the platform probed
 * from the app's resources. Only kind 0 has value-based equals, hashCode and toString; the other
 * kinds defer to the superclass. The a override packs both strings into a c_2 for every kind.
 */
package app.platform

import android.content.Context
import android.util.Log
import androidx.core.util.b
import cloud.galvenor.mobile_sdk.inapp.presentation.A_2
import cloud.galvenor.mobile_sdk.inapp.presentation.actions.c_2
import com.android.volley.toolbox.j_2
import com.google.firebase.crashlytics.internal.common.CommonUtils
import java.io.IOException
import java.io.InputStream

/**
 * [kind] 0: a pair of values; 1: an URL with its payload; 2: the development platform
 * (Unity or Flutter) found in the application's resources.
 */
class PlatformInfo : cloud.galvenor.mobile_sdk.inapp.presentation.actions.a {
    var first: String? = null
    var second: String? = null
    val kind: Int

    constructor() {
        kind = 0
    }

    override fun a(marker: A_2): c_2 {
        val url = first
        val payload = second
        // The flag is true when either string is non-blank; payload is checked only if url is
        // blank.
        return c_2(url, payload, !url!!.isBlank() || !payload!!.isBlank(), null)
    }

    override fun equals(other: Any?): Boolean {
        if (kind == 0) {
            var result = false
            // Matches only a b whose a_6 and b equal first and second, with two nulls counting as
            // equal; any other type gives false.
            if (other is b<*, *>) {
                val otherFirst = other.a_6
                if ((otherFirst === first) || (otherFirst != null && otherFirst == first)) {
                    val otherSecond = other.b
                    if ((otherSecond === second) || (otherSecond != null && otherSecond == second)) {
                        result = true
                    }
                }
            }
            return result
        }

        return super.equals(other)
    }

    override fun hashCode(): Int {
        // XOR of both hashes with null counting as 0, so first = second = "x" gives 0, as do two
        // nulls.
        var hashCode = 0
        val bool = kind == 0
        if (bool) {
            hashCode = if (first != null) {
                first!!.hashCode()
            } else {
                0
            }
            hashCode = hashCode xor if (second != null) {
                second!!.hashCode()
            } else {
                0
            }
        } else {
            return super.hashCode()
        }

        return hashCode
    }

    override fun toString(): String {
        if (kind == 0) {
            return "Pair{$first $second}"
        }

        return super.toString()
    }

    constructor(url: String, payload: String) {
        kind = 1
        first = url
        second = payload
    }

    constructor(contextHolder: j_2) {
        kind = 2
        // Throws ClassCastException if the holder's c is not a Context.
        val context = contextHolder.c as Context
        val delete = CommonUtils.getResourcesIdentifier(context, "com.google.firebase.crashlytics.unity_version", "string")
        val strings: String

        // A non-zero id means the Unity version string resource exists; 0 moves detection on to
        // the Flutter check.
        if (delete != 0) {
            val diff = "Unity"
            first = diff
            // second gets the bare version string through also, while strings holds the prefixed
            // log text.
            strings = "Unity Editor version is: " + context.getResources().getString(delete).also {
                second = it
            }

            // Level 2 is Log.VERBOSE, so this logs only when verbose logging is enabled for the
            // tag.
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", strings, null);
            }
        } else {
            val assets = context.getAssets()

            try {
                if (assets != null) {
                    // The stream is opened only to test that the asset exists; a missing file
                    // throws IOException, which leads to the null reset below.
                    val stream: InputStream? = assets.open("flutter_assets/NOTICES.Z")
                    stream?.close()
                    first = "Flutter"
                    second = null

                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Development platform is: Flutter", null)
                    }
                    return
                }
            } catch (exception: IOException) {
                // Do nothing
            }

            // Reached when neither platform is found or assets is null.
            val oops: String? = null
            first = oops
            second = oops
        }
    }
}
