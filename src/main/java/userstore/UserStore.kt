package userstore

import android.content.Context
import app.model.UserEntity
import com.google.gson.Gson
import io.jaldafen.android.lib.models.User
import io.jaldafen.android.lib.utils.SdkPreferences
import session.ListenerRegistry

/** Keeps the chat user the server answered with: in the SDK's settings file and as the session's current user. */
object UserStore {

    /** Null tokens keep the stored ones; without a context only the session is updated. */
    fun save(context: Context?, user: User, authToken: String?, refreshToken: String?) {
        if (context != null) {
            SdkPreferences.putString(context, "CarrotToken", user.token)
            SdkPreferences.putBoolean(context, "CarrotUserBanned", user.isBanned)
            SdkPreferences.putString(context, "CarrotUserUnreadConversations", Gson().toJson(user.conversationsUnread.orEmpty()))
            authToken?.let { SdkPreferences.putString(context, "JWT_TOKEN_KEY", it) }
            refreshToken?.let { SdkPreferences.putString(context, "REFRESH_TOKEN_KEY", it) }
        }
        ListenerRegistry.currentUser.value = UserEntity(
            user.id, user.token.orEmpty(), user.hasConversations, user.isBanned, user.conversationsUnread.orEmpty(),
        )
    }
}
