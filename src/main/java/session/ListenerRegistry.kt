package session

import app.core.ChangeListener
import app.model.UserEntity
import appstate.AppStateHolder
import io.jaldafen.android.lib.utils.SdkPreferences
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.MutableStateFlow

/** The chat SDK's session: the user it is signed in as and the open SDK screens of that user. */
object ListenerRegistry {

    /** Null before sign-in and once the user is removed or banned away. */
    val currentUser = MutableStateFlow<UserEntity?>(null)

    val listeners: MutableList<ChangeListener> = CopyOnWriteArrayList()

    fun getStoredUser(): UserEntity? = currentUser.value

    /** The signed-in user's id, empty while there is none. */
    fun activeUserId(): String = currentUser.value?.id.orEmpty()

    /** The chat user id this device last connected as, empty before the first connect. */
    fun deviceUserId(): String =
        AppStateHolder.component?.let { SdkPreferences.getString(it.context, "connected_user_id_key") }.orEmpty()
}
