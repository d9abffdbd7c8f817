package com.zenberel.delivery.client.payment_system_ui

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import moxy.MvpView

interface PaymentSystemView : MvpView {

    /**
     * Parcelable so it can travel in a Bundle or saved state.
     */
    @Parcelize
    data class FlowParameters(
        val orderId: Long,
        val startUrl: String,
        val successUrl: String,
        val failureUrl: String
    ) : Parcelable

    /**
     * Outcomes carry no data. Plain classes compare by identity, so match them with is.
     */
    sealed class Outcome {
        class SuccessOutcome : Outcome()
        class FailureOutcome : Outcome()
        class CancelOutcome : Outcome()
    }

    fun showPaymentUrl(paymentUrl: String)

    fun showError(error: String)

    fun close()

    fun setLoading(isLoading: Boolean)
}
