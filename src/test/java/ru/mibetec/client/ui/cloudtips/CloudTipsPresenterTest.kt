package ru.mibetec.client.ui.cloudtips

import android.os.Looper
import app.localization.Strings
import app.tips.TipsSource
import config.client.AppClientConfig
import io.reactivex.Completable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import quarotec.QuaroTecSettings
import ru.mibetec.base.model.country.Country
import ru.mibetec.client.model.shared.tips.TipPaymentStatus
import testing.Recorder

/** Job 50: the tip page opens from the order's payment settings; its success URL waits for the payment, its fail URL ends at once. */
@RunWith(RobolectricTestRunner::class)
class CloudTipsPresenterTest {

    @Test
    fun successWaitsForTheInvoiceAndFailEndsAtOnce() {
        val recorder = Recorder()
        val outcomes = mutableListOf<CloudTipsState>()
        val tips = object : TipsSource {
            override fun obtainTipsPayment(orderId: Long) =
                Single.just(QuaroTecSettings(orderId * 10, "https://tips/$orderId", "https://tips/ok", "https://tips/fail"))
            override fun markTipAsPending(orderId: Long) = Completable.fromAction { recorder.calls += "pending $orderId" }
            override fun awaitForPayment(orderId: Long, timeoutSec: Int) =
                Single.fromCallable { recorder.calls += "await $orderId $timeoutSec"; TipPaymentStatus.PAID }
        }
        val presenter = CloudTipsPresenter({ outcomes += it }, 7, tips,
            AppClientConfig(Country.RU, mapOf("tips_status_update_timeout_sec" to "30")), recorder.of<Strings>())
        presenter.attachView(recorder.of<CloudTipsView>())
        shadowOf(Looper.getMainLooper()).idle()

        presenter.urlChanged("https://tips/other")
        presenter.urlChanged("https://tips/ok")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("loadUrl(https://tips/7)", "showLoading", "pending 70", "hideLoading", "await 7 30"), recorder.calls)
        assertEquals(listOf<CloudTipsState>(Complete(7, TipPaymentStatus.PAID)), outcomes)

        presenter.urlChanged("https://tips/fail")
        assertEquals(CloudTipsFail::class.java, outcomes.last().javaClass)
    }
}
