package ru.mibetec.client.ui.app_report.fail

import app.localization.Strings
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.client.ui.app_report.AppReportRetryListener

class AppReportFailPresenter(
    private val coordinator: AppReportRetryListener,
    private val strings: Strings
) : BaseMoxyPresenter<AppReportFailView>() {

    /**
     * Runs once per presenter. Moxy's view state replays these texts to any recreated view.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setTitleText(strings.getString(2131951688))
        viewState.setText(strings.getString(2131951682))
        viewState.setButtonText(strings.getString(2131951683))
    }

    fun retryClick() {
        coordinator.retryClick()
    }

    fun backClick() {
        coordinator.backClick()
    }
}
