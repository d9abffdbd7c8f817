/*
 * Implements UserDao by holding the given database as a RoomDatabase along with two helper
 * objects, and supplies a static converter that turns a stored name string back into a UserType.
 */
package app.editparams

import androidx.room.RoomDatabase

import app.actions.EntityInsertBinder

import com.zenberel.delivery.client.db.UserDatabase_Impl
import com.zenberel.delivery.client.rearrange_address_ui.AppUtilsHelper

import ru.mibetec.client.model.shared.survey.UserType

class UserTypeDaoImpl(
    __db: UserDatabase_Impl
) : UserDao {
    val utilHelper = AppUtilsHelper(16)

    val database: RoomDatabase = __db

    val _insertAdapterOfUserWallet = EntityInsertBinder(this, 7)

    companion object {
        // Maps a stored enum name back to its UserType
        @JvmStatic
        fun toUserType(value: String): UserType {
            when (value) {
                "PERSON" -> {
                    return UserType.PERSON
                }
                "BUSINESS" -> {
                    return UserType.BUSINESS
                }
                "UNKNOWN" -> {
                    return UserType.UNKNOWN
                }
                else -> {
                    // Matching is exact and case-sensitive, so any other string, including an
                    // empty or lowercase one, throws here instead of falling back to UNKNOWN.
                    throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
                }
            }
        }
    }
}
