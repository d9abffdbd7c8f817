/*
 * Runs the binding flow presenter against fakes: a real ScreenRouter, Recorder-backed view and
 * card provider, and a screens object that returns fixed FragmentScreen recorders. After the
 * initial commands, the test proceeds into a refused request, reports a failed page, then presses
 * back twice, with a card found and then not found. It checks the router's commands, the outcomes
 * passed to the callback and the view calls, each in order.
 */
package ru.mibetec.client.ui.bank_card_binding

import android.os.Looper
import app.bankcard.BankCardProvider
import app.nav.NoOpCallback
import app.nav.Replace
import app.nav.ScreenRouter
import app.navigation.FragmentScreen
import bankcard2.BankCardBindingResponse
import io.reactivex.Completable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.model.bank_card.local.BankCard
import testing.Events
import testing.Recorder

/** Job 48's error paths: back, a failed page and a refused request end the binding flow with their outcome. */
@RunWith(RobolectricTestRunner::class)
class BankCardBindingFlowOutcomesTest {
    private val router = ScreenRouter()
    private val recorder = Recorder()
    /**
     * Fixed instances, so that Replace(explanation) compares equal to the command the presenter
     * queues.
     */
    private val explanation = Recorder().of<FragmentScreen>()
    private val page = Recorder().of<FragmentScreen>()
    private val screens = object : BankCardBindingMarker {
        override fun explanationScreen() = explanation
        // Logs its arguments into recorder.calls; the expected calls hold no page(...), so the
        // refused request never asks for the page.
        override fun webViewScreen(bindingUrl: String, successUrl: String, failUrl: String) =
            page.also { recorder.calls += "page($bindingUrl,$successUrl,$failUrl)" }
    }
    private val outcomes = mutableListOf<BankCardBindingStepType>()
    private val card = BankCard(7, "**** 1234", null, true, null, BankCard.Provider.SBERBANK)

    /**
     * Idles the main looper so posted router commands are queued, flattens them, then clears the
     * queue so the next call sees only new commands.
     */
    private fun commands() = shadowOf(Looper.getMainLooper()).idle().let { router.queue.pendingCommands.flatMap { it.toList() } }
        .also { router.queue.pendingCommands.clear() }

    private fun flow(cards: BankCardProvider) =
        BankCardBindingFlowPresenter(router, { outcomes += it }, screens, Events.strings(), BankCardBindingFlowType.PROFILE, cards)
            .apply { attachView(recorder.of<BankCardBindingFlowMvpView>()) }

    @Test
    fun backFailureAndARefusedRequestEndTheFlowWithTheirOutcome() {
        Events()
        // Single.just reads this when refreshCardsWithFallback is called, so flipping it before
        // the second back changes only that refresh.
        var cardFound = true
        val presenter = flow(object : BankCardProvider by Recorder().of() {
            override fun getCards() = listOf(card)
            // Refused with the "card_already_exists" code, which the view shows as "This card is
            // already added".
            override fun requestNewBankCardBinding() = Single.error<BankCardBindingResponse>(ApiException(listOf("card_already_exists"), null, "request-bank-card-binding"))
            override fun refreshCardsWithFallback(cards: List<BankCard>) = Single.just(cardFound)
        })
        // On attach the flow replaces the content with the explanation and queues a NoOpCallback;
        // only its class is compared.
        assertEquals(listOf(Replace(explanation), NoOpCallback::class.java), commands().let { listOf(it[0], it[1].javaClass) })
        presenter.explanationProceed()
        presenter.bindingFailed()
        presenter.backClick()
        cardFound = false
        presenter.backClick()
        assertEquals(3, commands().count { it is NoOpCallback })
        // Four actions give three outcomes, listed in the order they were reported.
        assertEquals(listOf(BankCardBindingStep.SECOND, BankCardBindingStep.THIRD, BankCardBindingStep.FIRST), outcomes)
        // The error comes from the refused request, and each of the two back presses turns the
        // fullscreen progress on.
        assertEquals(listOf("showError(This card is already added)", "setFullscreenProgressVisible(true)", "setFullscreenProgressVisible(true)"),
            recorder.calls)
    }
}
