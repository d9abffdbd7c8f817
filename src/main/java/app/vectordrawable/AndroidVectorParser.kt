/*
 * Reads float attributes from a TypedArray only when the current XML element declares them, and
 * ORs each array's changing-configuration flags into config.
 */
package app.vectordrawable

import android.content.res.TypedArray
import app.dispatch.AppDependencies
import app.xml.XmlAttributes
import org.xmlpull.v1.XmlPullParser

internal data class AndroidVectorParser(
    val xmlParser: XmlPullParser,
    var config: Int = 0,
) {

    val pathState = AppDependencies(29, false).apply {
        values = FloatArray(64)
    }

    fun TypedArray.readFloat(name: String, index: Int, default: Float): Float = if (XmlAttributes.hasAttribute(xmlParser, name)) {
        getFloat(index, default)
    } else {
        default
    }.also {
        // The flags are merged even when the default is returned.
        addConfigurations(changingConfigurations)
    }

    fun addConfigurations(additionalFlags: Int) {
        // Bits only accumulate here; none are cleared.
        config = config or additionalFlags
    }

}
