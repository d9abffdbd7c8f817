package app.galvenor

import app.dispatch.ActionDispatcher

/** Opens the link of a clicked Galvenor in-app message through [onLinkClicked]. */
class InAppCallback(private val onLinkClicked: ActionDispatcher) : cloud.galvenor.mobile_sdk.inapp.InAppCallback {

    override fun onInAppClick(id: String, redirectUrl: String, payload: String) {
        // A message without a link only closes.
        if (redirectUrl.isNotBlank()) {
            onLinkClicked(redirectUrl)
        }
    }

    override fun onInAppDismissed(id: String) {}
}
