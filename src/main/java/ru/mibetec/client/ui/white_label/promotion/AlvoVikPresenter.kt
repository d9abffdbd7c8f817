package ru.mibetec.client.ui.white_label.promotion

import app.analytics.Analytics
import app.analytics.events.WhiteLabelThankYouPopupShownEvent
import app.localization.Strings
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import app.alvovik.AlvoVikTracker
import app.alvovik.WhiteLabelProvider

class AlvoVikPresenter(
    private val strings: Strings,
    private val whitelabelProvider: WhiteLabelProvider,
    private val listener: (PromotionEventBase) -> Unit,
) : BaseMoxyPresenter<AlvoVikView>() {


    /**
     * Runs only on the first attach of a view to this presenter. The shown event and recordShown
     * therefore fire once per presenter, even when the view is recreated.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setExampleCaption(strings.getString(2131953491))
        viewState.setExampleTitle(strings.getString(2131953493))
        viewState.setExampleMessage(strings.getString(2131953492))
        viewState.setTitle(strings.getString(2131953496))
        viewState.setText(strings.getString(2131953495))
        viewState.setOkButtonText(strings.getString(2131953494))
        viewState.setCancelButtonText(strings.getString(2131953490))
        // The next line expects alvoVikControl to be a AlvoVikTracker; any
        // other type throws ClassCastException.
        Analytics.trackEvent(WhiteLabelThankYouPopupShownEvent())
        (whitelabelProvider.alvoVikControl as AlvoVikTracker).recordShown()
    }

    /**
     * OK reports PromotionEventSecond, and cancel reports PromotionEventFirst.
     */
    fun okClick() {
        listener.invoke(PromotionEventSecond())
    }

    fun cancelClick() {
        listener.invoke(PromotionEventFirst())
    }
}
