/*
 * Caches the signed-in user's profile in one Room row through RoomNetworkResource. fetchData loads
 * the profile from the API as SessionUpdateParams, saveToDatabase stores it as an AuthUser, and
 * loadStoredData reads it back. reset empties the table and then signals a data change.
 */
package ru.mibetec.client.model.auth.local

import authdto.SessionUpdateParams
import app.auth.ProfileResponse
import io.reactivex.Completable
import io.reactivex.Single
import database.Database
import org.joda.time.Period
import org.json.JSONException
import ru.mibetec.base.model.base.RoomNetworkResource
import ru.mibetec.client.model.auth.remote.AuthApi
import app.core.time.Clock2 as Clock

/**
 * Ресурс загрузки инфо о юзере.
 * Используется рум для обновления данных при помощи [RoomNetworkResource].
 */
class UserNetworkResource(
    private val api: AuthApi,
    private val database: Database,
    clock: Clock
) : RoomNetworkResource(clock, database) {

    /**
     * Ключ кэша для возможности хранить несколько разных записей в одной таблице.
     * У нас одна запись.
     */
    private val cacheKey = "single"

    /**
     * Returned by getUpdatePeriod, so the base class always receives a fixed fifteen minutes.
     */
    private val refreshInterval = Period.minutes(15)

    private val userDao: UserDao = database.getDao(UserDao::class.java)

    override fun fetchData(): Single<SessionUpdateParams> {
        return api.getProfile().map(::mapProfile)
    }

    override fun getOwnerId(): String {
        return cacheKey
    }

    override fun getUpdatePeriod(): Period {
        return refreshInterval
    }

    /**
     * The cast expects the SessionUpdateParams produced by fetchData; any other type throws
     * ClassCastException.
     */
    override fun saveToDatabase(data: Any) {
        saveData(data as SessionUpdateParams)
    }

    @Throws(JSONException::class)
    override fun loadStoredData(): AuthUser? {
        return userDao.getUser()
    }

    fun reset(): Completable {
        // Nothing runs until subscribed, and the change notification fires only after the delete
        // completes; if the delete throws, no notification is sent.
        return Completable
            .fromAction(::resetUser)
            .doOnComplete(::refreshAfterReset)
    }

    protected fun saveData(dto: SessionUpdateParams) {
        val user = AuthUser(dto)

        // Delete and insert share one transaction, so the table holds at most one user and the
        // replacement applies as a unit.
        database.runInTransaction {
            userDao.deleteAll()
            userDao.insert(user)
        }
    }

    private fun mapProfile(profile: ProfileResponse): SessionUpdateParams {
        return SessionUpdateParams(profile)
    }

    private fun resetUser() {
        database.runInTransaction {
            userDao.deleteAll()
        }
    }

    private fun refreshAfterReset() {
        notifyDataChanged()
    }
}
