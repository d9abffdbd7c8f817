/*
 * Drives the explanation screen. On first attach it pushes localized texts to the view state and
 * subscribes to the coordinator's binding config stream, revealing the proceed button when it
 * emits. Click handling is delegated to the coordinator.
 */
package ru.mibetec.client.ui.bank_card_binding.explanation

import android.annotation.SuppressLint
import app.localization.Strings
import logging.Logger
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.utils.observeOnMainObservable
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingExplanationContract
import ru.mibetec.client.ui.bank_card_binding.R

class BankCardBindingExplanationPresenter(
    val coordinator: BankCardBindingExplanationContract,
    val strings: Strings,
) :
    BaseMoxyPresenter<BankCardBindingExplanationMvpView>() {

    /**
     * The Disposable returned by subscribe is not stored.
     */
    @SuppressLint("CheckResult")
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.setText(strings.getString(R.string.bankCardBinding__explanationText))
        viewState.setButtonText(strings.getString(R.string.bankCardBinding__explanationButton))

        // Every emission calls showButton; an error is only logged, so the progress bar stays
        // visible.
        coordinator.bindingConfigObservable.observeOnMainObservable().subscribe(
            { viewState.showButton() },
            { Logger.error(it) { "Failed to await binding config" } }
        )
    }

    /**
     * Runs on every attach, unlike onFirstViewAttach, so the keyboard is hidden each time a view
     * re-attaches.
     */
    override fun attachView(view: BankCardBindingExplanationMvpView) {
        super.attachView(view)
        view.hideKeyboard()
    }

    fun backClick() {
        coordinator.explanationBackClick()
    }

    fun proceedClick() {
        coordinator.explanationProceed()
    }
}
