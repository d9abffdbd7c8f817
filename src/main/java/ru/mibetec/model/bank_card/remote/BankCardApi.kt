package ru.mibetec.model.bank_card.remote

import bankcard2.BankCardBindingResponse
import bankcard2.BankCardsResponse
import bankcard2.UnbindBankCardRequest
import bankcard2.UpdateBankCardRequest
import http.Body
import http.HttpPost
import http.RequestPath
import io.reactivex.Single
import network.BaseResponse

/**
 * Each call emits one response or an error; the update and unbind calls return only the base
 * response, with no card data.
 */
interface BankCardApi {

    @RequestPath("bank-cards")
    fun queryBankCards(): Single<BankCardsResponse>

    @HttpPost("request-bank-card-binding")
    fun requestBankCardBinding(): Single<BankCardBindingResponse>

    @HttpPost("update-bank-card")
    fun updateBankCard(@Body request: UpdateBankCardRequest): Single<BaseResponse>

    @HttpPost("unbind-bank-card")
    fun unbindBankCard(@Body request: UnbindBankCardRequest): Single<BaseResponse>

}
