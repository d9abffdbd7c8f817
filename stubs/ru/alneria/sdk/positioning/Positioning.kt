// Stand-in for the vendor maps SDK's positioning (see ../Sdk.kt).
package ru.alneria.sdk.positioning

import ru.alneria.sdk.Context

/** The device's own location source, as the SDK reads it. */
class DefaultLocationSource(val context: android.content.Context)

private val platformSources = HashMap<Context, DefaultLocationSource>()

/** Makes [source] the location source of the SDK's [context]. */
fun registerPlatformLocationSource(context: Context, source: DefaultLocationSource) {
    platformSources[context] = source
}
