/*
 * Gives the explanation presenter a contract whose binding config observable fails. After idling
 * the main looper, the view must have received only the text, the button text and hideKeyboard, in
 * that order, with nothing that shows the button.
 */
package ru.mibetec.client.ui.bank_card_binding.explanation

import android.os.Looper
import app.localization.Strings
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingExplanationContract
import testing.Recorder

/** Job 48: a binding config that fails to come leaves the explanation's button hidden (the button's way on: BankCardBindingFlowPresenterTest). */
@RunWith(RobolectricTestRunner::class)
class BankCardBindingExplanationPresenterTest {

    @Test
    fun withoutTheBindingConfigTheButtonStaysHidden() {
        val failed = Recorder()
        // Every other contract call goes to the recorder; only the config observable is replaced.
        val noConfig = object : BankCardBindingExplanationContract by failed.of() {
            override fun getBindingConfigObservable() = Observable.error<Any>(IllegalStateException("no config"))
        }
        BankCardBindingExplanationPresenter(noConfig, Recorder().of<Strings>()).attachView(failed.of<BankCardBindingExplanationMvpView>())
        // Lets work posted to the main looper run before the calls are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("setText(text)", "setButtonText(text)", "hideKeyboard"), failed.calls)
    }
}
