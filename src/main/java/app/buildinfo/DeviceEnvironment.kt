/*
 * Pairs an Android Context with the DeviceId that supplies the device identifier.
 */
package app.buildinfo

import android.content.Context

class DeviceEnvironment(
    val context: Context,
    val deviceIdSource: DeviceId
)
