package app.editparams

import com.talledor.base.jsonstorage.KeyValueStorage
import io.reactivex.functions.Action
import java.util.concurrent.Callable

/**
 * The phone and name typed during registration, kept in storage so a recreated flow shows them
 * again. A read gives "" when nothing is kept; writing null forgets the value.
 */
class CredentialsStorage(private val storage: KeyValueStorage) {

    fun getPhone(): Callable<String> = Callable { storage.getJson(PHONE) ?: "" }

    fun getUserName(): Callable<String> = Callable { storage.getJson(USER_NAME) ?: "" }

    fun setPhone(phone: String?): Action = Action { put(PHONE, phone) }

    fun setUserName(userName: String?): Action = Action { put(USER_NAME, userName) }

    private fun put(key: String, value: String?) {
        if (value == null) storage.remove(key) else storage.putString(key, value)
    }

    private companion object {
        const val PHONE = "phone"
        const val USER_NAME = "user_name"
    }
}
