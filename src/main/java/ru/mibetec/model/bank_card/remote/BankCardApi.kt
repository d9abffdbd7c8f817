/*
 * Declares the bank card HTTP endpoints as a Retrofit interface: listing cards, starting a card
 * binding, updating a card and unbinding one. Each call returns an RxJava Single that emits one
 * response or an error.
 */
package ru.mibetec.model.bank_card.remote

import bankcard2.BankCardBindingResponse
import bankcard2.BankCardsResponse
import bankcard2.UnbindBankCardRequest
import bankcard2.UpdateBankCardRequest
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.GET
import io.reactivex.Single
import network.BaseResponse

interface BankCardApi {

    @GET("bank-cards")
    fun queryBankCards(): Single<BankCardsResponse>

    /**
     * Takes no request body, unlike the update and unbind calls.
     */
    @POST("request-bank-card-binding")
    fun requestBankCardBinding(): Single<BankCardBindingResponse>

    @POST("update-bank-card")
    fun updateBankCard(@Body request: UpdateBankCardRequest): Single<BaseResponse>

    @POST("unbind-bank-card")
    fun unbindBankCard(@Body request: UnbindBankCardRequest): Single<BaseResponse>

}
