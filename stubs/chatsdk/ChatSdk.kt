// Stand-in for the entry object of the embedded chat SDK (io.jaldafen in the tree), which the first
// commit lacks and no registry serves. Called members only. There is no chat server here: setup
// sets up the SDK parts in the tree (AppStateHolder) and reports that no connection was made, so
// component stays null; openChat opens the SDK's screen host (SdkContainerActivity), the conversation screen.
package chatsdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import appstate.AppStateHolder
import callbacks.ResponseCallback
import io.jaldafen.android.presentation.container.SdkContainerActivity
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

    /** Opens the SDK's screen host, which shows the conversation screen. */
    fun openChat(context: Context) {
        val intent = Intent(context, SdkContainerActivity::class.java)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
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
