/*
 * Reads a raw resource fully into a String; use closes the stream even if reading throws.
 */
package app.localization

import android.content.res.Resources
import ru.mibetec.base.utils.readStreamToString

class RawResourceReader(
    private val resources: Resources,
) {

    fun readRawResource(resourceId: Int): String {
        return resources.openRawResource(resourceId).use {
            it.readStreamToString()
        }
    }
}
