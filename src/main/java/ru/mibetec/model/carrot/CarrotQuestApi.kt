package ru.mibetec.model.carrot

import http.HttpPost
import http.RequestPath
import io.reactivex.Completable
import io.reactivex.Single

/**
 * REST API для работы с Carrot Quest.
 */
interface CarrotQuestApi {

    @RequestPath("carrot-quest-user")
    fun getCarrotUser(): Single<CarrotUserResponse>

    /**
     * Completes without a body, so callers see only success or failure.
     */
    @HttpPost("carrot-quest-user-update-attributes")
    fun updateCarrotQuestAttributes(): Completable
}
