// Stand-in for the entry object of the embedded chat SDK (io.jaldafen in the tree), which the first
// commit lacks and no registry serves. Called members only. There is no chat server here: setup
// sets up the SDK parts in the tree (AppStateHolder) and reports that no connection was made, so
// component stays null, and the chat is never opened.
package chatsdk

import android.content.Context
import android.util.Log
import appstate.AppStateHolder
import callbacks.ResponseCallback
import javax.inject.Provider

object ChatSdk {
    /** The connected SDK's component; null until a connection is made, which never happens here. */
    var component: Component? = null
    var parentActivityClassName: String? = null
    var stopUnreadConversations: (() -> Unit)? = null
    val pushTokenSender = PushTokenSender()

    fun setup(context: Context, apiKey: String, callback: ResponseCallback<Unit>) {
        AppStateHolder.initialize(context)
        callback.onFailure(IllegalStateException("No chat server to connect to"))
    }

    fun openChat(context: Context) {
        Log.w("CarrotSDK", "openChat: not connected")
    }

    fun logout(callback: ResponseCallback<Unit>) {
        callback.onResponse(Unit)
    }

    /** No chat server sends pushes here, so no message is one of the chat's. */
    fun isPush(data: Map<String, String>): Boolean = false

    fun sendPushNotification(context: Context, data: Map<String, String>) {
        Log.w("CarrotSDK", "sendPushNotification: not connected")
    }

    interface Component {
        val notificationsPresenterProvider: Provider<*>

        fun context(): Context
    }

    class PushTokenSender {
        fun send(token: String, parentActivityClassName: String?) {
            Log.w("CarrotSDK", "push token not sent: not connected")
        }
    }
}
