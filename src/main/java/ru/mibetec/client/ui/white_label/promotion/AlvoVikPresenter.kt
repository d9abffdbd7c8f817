/*
 * Drives the promotion popup. On the first attach it sends seven localized strings to the view,
 * logs an analytics event that the popup was shown, and marks it shown on the tracker. Button taps
 * become events that go to the listener given at construction, so the host learns the user's
 * choice without holding a reference to the presenter.
 */
package ru.mibetec.client.ui.white_label.promotion

import app.analytics.Analytics
import app.analytics.events.WhiteLabelThankYouPopupShownEvent
import app.localization.Strings
import com.zenberel.delivery.client.R
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import app.alvovik.AlvoVikTracker
import app.alvovik.WhiteLabelProvider

class AlvoVikPresenter(
    private val strings: Strings,
    private val whitelabelProvider: WhiteLabelProvider,
    private val listener: (PromotionEventBase) -> Unit,
) : BaseMoxyPresenter<AlvoVikView>() {


    /**
     * Moxy calls this once per presenter instance, so the analytics event and recordShown happen
     * once per presenter even if the view is recreated.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setExampleCaption(strings.getString(R.string.alvo_vik_example_caption))
        viewState.setExampleTitle(strings.getString(R.string.alvo_vik_example_title))
        viewState.setExampleMessage(strings.getString(R.string.alvo_vik_example_message))
        viewState.setTitle(strings.getString(R.string.alvo_vik_title))
        viewState.setText(strings.getString(R.string.alvo_vik_set_text))
        viewState.setOkButtonText(strings.getString(R.string.alvo_vik_ok_button_text))
        viewState.setCancelButtonText(strings.getString(R.string.alvo_vik_cancel_button_text))
        // The next line expects alvoVikControl to be a AlvoVikTracker; any
        // other type throws ClassCastException.
        Analytics.trackEvent(WhiteLabelThankYouPopupShownEvent())
        (whitelabelProvider.alvoVikControl as AlvoVikTracker).recordShown()
    }

    /**
     * OK sends PromotionEventSecond and cancel below sends PromotionEventFirst; each tap creates a
     * new event instance.
     */
    fun okClick() {
        listener.invoke(PromotionEventSecond())
    }

    fun cancelClick() {
        listener.invoke(PromotionEventFirst())
    }
}
