package ru.mibetec.client.ui.white_label.promotion

import app.alvovik.AlvoVikTracker
import app.alvovik.WhiteLabelProvider
import app.core.time.Clock2
import com.talledor.base.jsonstorage.JsonSection
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import testing.Events
import testing.Recorder

/** Job 43: the thank-you promo shows its texts, stamps when it was shown, and each button reports its answer. */
@RunWith(RobolectricTestRunner::class)
class AlvoVikPresenterTest {

    @Test
    fun thePromoShowsItsTextsOnceAndReportsTheAnswer() {
        val events = Events()
        val shownAt = DateTime(2030, 5, 1, 12, 0)
        val tracker = AlvoVikTracker(JsonSection(emptyMap()), Recorder().of<FirebaseConfigProviderContract>(), object : Clock2 by Recorder().of() {
            override fun now2() = shownAt
        })
        val answers = mutableListOf<PromotionEventBase>()
        val presenter = AlvoVikPresenter(Events.strings(), object : WhiteLabelProvider by Recorder().of() {
            override val alvoVikControl = tracker
        }, { answers += it })
        val recorder = Recorder()
        presenter.attachView(recorder.of<AlvoVikView>())
        presenter.attachView(recorder.of<AlvoVikView>())
        val texts = listOf("setExampleCaption(Example)", "setExampleTitle(Sender)", "setExampleMessage(Your parcel is on the way)",
            "setTitle(Sender name)", "setText(Recipients will see this name in SMS)", "setOkButtonText(OK)", "setCancelButtonText(Cancel)")
        assertEquals(texts + texts, recorder.calls)
        assertEquals(listOf("whiteLabelThankYouPopup_shown"), events.names)
        assertEquals(shownAt.millis, tracker.alvoVikShownDate!!.millis)

        presenter.okClick()
        presenter.cancelClick()
        assertEquals(listOf(PromotionEventSecond::class.java, PromotionEventFirst::class.java), answers.map { it.javaClass })
    }
}
