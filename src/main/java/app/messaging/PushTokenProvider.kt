package app.messaging

/** The app's push-token service as the component hands it on; PushTokenRegistrar implements it. */
interface PushTokenProvider
