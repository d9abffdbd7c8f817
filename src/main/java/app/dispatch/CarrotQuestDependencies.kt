package app.dispatch

import com.zenberel.delivery.client.App

/** What the chat instance takes from the application: the App, which also sets up the chat SDK. */
class CarrotQuestDependencies(@JvmField val app: App)
