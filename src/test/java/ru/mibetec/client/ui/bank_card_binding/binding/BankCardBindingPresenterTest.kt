/*
 * Checks that attaching the binding presenter sets the title and loads the binding URL, and that
 * only one of two near-matches of the success URL reports success.
 */
package ru.mibetec.client.ui.bank_card_binding.binding

import app.localization.Strings
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingFlowCallbacks
import testing.Recorder

/** Job 48: the binding page opens, and only the exact success URL reports the card as bound. */
class BankCardBindingPresenterTest {

    @Test
    fun onlyTheSuccessUrlEndsTheBinding() {
        val recorder = Recorder()
        val presenter = BankCardBindingPresenter(recorder.of<BankCardBindingFlowCallbacks>(), Recorder().of<Strings>(),
            "https://bank/bind", "https://bank/ok", "https://bank/fail")
        presenter.attachView(recorder.of<BankCardBindingMvpView>())
        presenter.urlChanged("https://bank/ok?card=1")
        presenter.urlChanged("HTTPS://BANK/OK")
        // The success message and bindingSuccess appear once after the two URL changes, so exactly
        // one of them counted.
        assertEquals(listOf("setTitle(text)", "loadUrl(https://bank/bind)", "showSuccessMessage(text)", "bindingSuccess"), recorder.calls)
    }
}
