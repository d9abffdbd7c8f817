package ru.mibetec.client.ui.bank_card_binding.explanation

import android.os.Looper
import app.localization.Strings
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingExplanationContract
import testing.Recorder

/** Job 48: the explanation step shows its text, offers the button only once the binding config has come, and proceeds on a tap; a config that fails to come leaves the button hidden. */
@RunWith(RobolectricTestRunner::class)
class BankCardBindingExplanationPresenterTest {

    @Test
    fun theButtonAppearsOnceTheBindingConfigComes() {
        val recorder = Recorder()
        val config = PublishSubject.create<Any>()
        val coordinator = object : BankCardBindingExplanationContract by recorder.of() {
            override fun getBindingConfigObservable() = config
        }
        val presenter = BankCardBindingExplanationPresenter(coordinator, Recorder().of<Strings>())
        presenter.attachView(recorder.of<BankCardBindingExplanationMvpView>())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("setText(text)", "setButtonText(text)", "hideKeyboard"), recorder.calls)

        config.onNext(Unit)
        shadowOf(Looper.getMainLooper()).idle()
        presenter.proceedClick()
        assertEquals(listOf("showButton", "explanationProceed"), recorder.calls.drop(3))

        val failed = Recorder()
        val noConfig = object : BankCardBindingExplanationContract by failed.of() {
            override fun getBindingConfigObservable() = Observable.error<Any>(IllegalStateException("no config"))
        }
        BankCardBindingExplanationPresenter(noConfig, Recorder().of<Strings>()).attachView(failed.of<BankCardBindingExplanationMvpView>())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("setText(text)", "setButtonText(text)", "hideKeyboard"), failed.calls)
    }
}
