package com.zenberel.delivery.client.ui.payment.payment_method.root

import android.os.Looper
import app.nav.BackToCommand
import app.nav.Named
import app.nav.NoOpCallback
import app.nav.Replace
import app.nav.ScreenRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.Recorder

/** Job 47: the payment methods flow opens the methods screen once, shows that screen's progress and messages, and hands back to its router. */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodsProfileFlowPresenterTest {

    @Test
    fun theFlowOpensTheMethodsScreenOnceAndShowsWhatTheScreenReports() {
        val recorder = Recorder()
        val methods = recorder.of<Named>()
        val router = ScreenRouter()
        val presenter = PaymentMethodsProfileFlowPresenter(router) { methods }
        fun commands() = shadowOf(Looper.getMainLooper()).idle().let { router.queue.pendingCommands.flatMap { it.toList() } }
            .also { router.queue.pendingCommands.clear() }

        val view = recorder.of<PaymentMethodsProfileFlowMvpView>()
        presenter.attachView(view)
        assertEquals(listOf(BackToCommand(null), Replace(methods)), commands())
        presenter.detachView(view)
        presenter.attachView(recorder.of<PaymentMethodsProfileFlowMvpView>())
        assertEquals(emptyList<Any>(), commands())

        presenter.showLoading("Deleting the card")
        presenter.hideLoading()
        presenter.showErrorSnackBar("No connection")
        presenter.showSuccessSnackBar("Card deleted")
        assertEquals(listOf("showProgressWithCaption(Deleting the card)", "hideProgress", "showErrorSnackBar(No connection)",
            "showSuccessSnackBar(Card deleted)"), recorder.calls)
        presenter.onBackPressed()
        assertTrue(commands().single() is NoOpCallback)
    }
}
