// Stand-in for the Galvenor mobile SDK's configuration (the SDK is served by no registry): the
// endpoint and the host app's identity that the app sets up before init.
package cloud.galvenor.mobile_sdk

import android.content.Context

class GalvenorConfiguration(builder: Builder) {

    val endpointId: String = builder.endpointId
    val shouldCreateCustomer: Boolean = builder.shouldCreateCustomer
    val packageName: String = builder.packageName
    val versionName: String = builder.versionName
    val versionCode: String = builder.versionCode

    class Builder(val context: Context, val endpointId: String) {
        var shouldCreateCustomer = false
        var packageName = ""
        var versionName = ""
        var versionCode = ""
    }
}
