package cloud.galvenor.mobile_sdk.inapp.presentation.view

/** The object an in-app WebView hands to the page's script under a bridge name. */
internal interface JsBridge
