package ru.mibetec.client.model.tips.remote

import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import tips.dto.QuaroTecSettingsDto
import tips.dto.TipsMarkAsPendingRequest
import tips.dto.TipsPaymentRequest

/**
 * Courier tips: asks for the tip's payment page of an order, and marks a paid invoice as pending.
 */
interface TipsApi {
    @POST("request-tips-payment")
    fun requestTipsPayment(@Body request: TipsPaymentRequest): Single<QuaroTecSettingsDto>

    @POST("mark-tip-as-pending")
    fun markTipAsPending(@Body request: TipsMarkAsPendingRequest): Completable
}
