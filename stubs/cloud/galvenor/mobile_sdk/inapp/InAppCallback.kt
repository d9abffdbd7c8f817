// Stand-in for the Galvenor mobile SDK's in-app message callback (the SDK is served by no
// registry): what the app is told when the user clicks or dismisses an in-app message.
package cloud.galvenor.mobile_sdk.inapp

interface InAppCallback {

    fun onInAppClick(id: String, redirectUrl: String, payload: String)

    fun onInAppDismissed(id: String)
}
