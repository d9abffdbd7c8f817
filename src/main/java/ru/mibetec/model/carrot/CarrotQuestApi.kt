/*
 * Declares the Carrot Quest REST endpoints as Retrofit calls: one fetches the user's data, and one
 * requests an update of user attributes.
 */
package ru.mibetec.model.carrot

import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * REST API для работы с Carrot Quest.
 */
interface CarrotQuestApi {

    @GET("carrot-quest-user")
    fun getCarrotUser(): Single<CarrotUserResponse>

    @POST("carrot-quest-user-update-attributes")
    fun updateCarrotQuestAttributes(): Completable
}
