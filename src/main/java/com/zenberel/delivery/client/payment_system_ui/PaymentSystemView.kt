/*
 * Moxy view contract for a web-based payment flow, where a presenter drives page loads, the title,
 * a fullscreen loader and closing. FlowParameters carries the order id and the start, success and
 * failure URLs.
 */
package com.zenberel.delivery.client.payment_system_ui

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import moxy.MvpView

interface PaymentSystemView : MvpView {

    /**
     * Parcelable, so it can be passed in a Bundle or Intent extras.
     */
    @Parcelize
    data class FlowParameters(
        val orderId: Long,
        val startUrl: String,
        val successUrl: String,
        val failureUrl: String
    ) : Parcelable

    sealed class Outcome {
        class SuccessOutcome : Outcome()
        class FailureOutcome : Outcome()
        class CancelOutcome : Outcome()
    }

    fun loadUrl(url: String)

    fun setTitle(title: String)

    fun close()

    fun setFullscreenLoadingVisible(visible: Boolean)
}
