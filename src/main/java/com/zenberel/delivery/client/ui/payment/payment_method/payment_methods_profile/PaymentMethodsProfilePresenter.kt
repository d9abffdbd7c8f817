/*
 * Drives the payment-methods profile screen: it loads the user's bank cards, merges them with the
 * allowed non-card payment methods into one list, and pushes that list to the view. Every reload
 * goes through adjustItems. It either refreshes cards or reuses the current ones, then passes them
 * to buildViewItems on success or to showErrorMessage on failure. The editMode flag is the shared
 * state: edit and done toggle it before rebuilding, and it decides whether non-card rows appear
 * and whether cards carry a remove icon. Loading and snack bars go through the coordinator; the
 * title, mode labels and items go to the view state.
 */
package com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile

import app.analytics.Analytics
import app.analytics.events.AddCardTapped
import auth.AuthProvider
import app.bankcard.BankCardProvider
import header.HeaderItem
import app.localization.Strings
import io.reactivex.Single
import logging.Logger
import ru.mibetec.model.paymentmethod.PaymentMethodProvider
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.utils.observeOnMainCompletable
import ru.mibetec.base.utils.observeOnMainSingle
import ru.mibetec.base.utils.withProgressCompletableDefaults
import ru.mibetec.base.utils.withProgressSingleDefaults
import ru.mibetec.client.model.shared.PaymentMethod
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingStep
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingStepType
import ru.mibetec.model.bank_card.local.BankCard
import com.zenberel.delivery.client.R

class PaymentMethodsProfilePresenter(
    private val coordinator: PaymentMethodsProfileScreen,
    private val strings: Strings,
    private val bankCardProvider: BankCardProvider,
    private val authProvider: AuthProvider,
    private val viewItemMapper: PaymentMethodsProfileMarker,
    private val paymentMethodProvider: PaymentMethodProvider
) : BaseMoxyPresenter<PaymentMethodsProfileView>() {

    companion object {
        const val TAG = "PaymentMethods"

        // Static forms of the card-list callbacks, as PresenterCallback and PresenterSupplier call them.
        @JvmStatic
        fun buildViewItems(presenter: PaymentMethodsProfilePresenter, cards: List<BankCard>): Any = presenter.buildViewItems(cards)

        /**
         * Logs under TAG, then shows the same error snack bar as the instance error paths.
         */
        @JvmStatic
        fun handleAdjustError(presenter: PaymentMethodsProfilePresenter, error: Throwable): Any {
            Logger.error(message = { "failed to update cards" }, error = error, tag = TAG)
            return presenter.showErrorMessage(error)
        }

        /**
         * Same blank-text loader that adjustItems shows; the remove variants below use the loading
         * text from onBankCardRemoveClick.
         */
        @JvmStatic
        fun showAdjustLoading(presenter: PaymentMethodsProfilePresenter): Any = presenter.coordinator.showLoading("")

        @JvmStatic
        fun hideAdjustLoading(presenter: PaymentMethodsProfilePresenter): Any = presenter.coordinator.hideLoading()

        @JvmStatic
        fun showRemoveLoading(presenter: PaymentMethodsProfilePresenter): Any =
            presenter.coordinator.showLoading(presenter.strings.getString(R.string.payment_methods_profile_loading))

        @JvmStatic
        fun hideRemoveLoading(presenter: PaymentMethodsProfilePresenter): Any = presenter.coordinator.hideLoading()
    }

    /**
     * True while the list is being edited; buildViewItems reads it to hide the non-card rows and
     * show remove icons, and it resets it when no cards are left.
     */
    private var editMode = false

    /**
     * Only sets the title and view-mode label; items are first set when updateInfo or another path
     * calls adjustItems.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.setTitle(strings.getString(R.string.payment_methods_profile_title))
        viewState.setViewMode(strings.getString(R.string.payment_methods_profile_view_mode))
    }

    fun updateInfo() {
        // Forced, so cards come from refreshCards rather than the current getCards value.
        adjustItems(true)
    }

    fun onEditClicked() {
        // Set before the rebuild because buildViewItems reads it to drop the non-card rows and add
        // remove icons.
        editMode = true
        adjustItems()
        viewState.setEditMode(strings.getString(R.string.payment_methods_profile_edit_mode))
    }

    fun onDoneClicked() {
        // Cleared before the rebuild so the non-card rows return and remove icons go away;
        // buildViewItems also calls this when the last card is gone.
        editMode = false
        adjustItems()
        viewState.setViewMode(strings.getString(R.string.payment_methods_profile_view_mode))
    }

    fun onBackPressed() {
        coordinator.onBackPressed()
    }

    fun onAddBankCardClick() {
        Analytics.trackEvent(AddCardTapped())
        viewState.displayAddBankCardScreen()
    }

    fun bankCardBindingResultReceived(result: BankCardBindingStepType) {
        when (result) {
            BankCardBindingStep.FIRST -> {
            }
            BankCardBindingStep.SECOND -> {
            }
            // Only this step forces a card reload; FIRST and SECOND leave the list as it is.
            BankCardBindingStep.THIRD -> {
                adjustItems(true)
            }
        }
    }

    fun onBankCardRemoveClick(id: Int) {
        // Unbinds with a loading text on screen. On success, a forced reload drops the removed
        // card from the list and a success snack bar follows. On failure, the card id is logged
        // and an error snack bar is shown.
        val unbindObservable =
            bankCardProvider
                .unbindCard(id)
                .withProgressCompletableDefaults(
                    showProgress = { coordinator.showLoading(strings.getString(R.string.payment_methods_profile_loading)) },
                    hideProgress = { coordinator.hideLoading() }
                )
                .observeOnMainCompletable()

        val disposable =
            unbindObservable.subscribe({
                                           adjustItems(true)
                                           coordinator.showSuccessSnackBar(strings.getString(R.string.payment_methods_profile_success_snack_bar))
                                       }, {
                                           Logger.error(message = { "failed to remove card $id" }, error = it, tag = TAG)
                                           showErrorMessage(it)
                                       })

        // Ties the subscription to the presenter's lifetime, so it is disposed before destroy.
        disposeBeforeDestroy(disposable)
    }

    fun onTopUpClick() {
        viewState.openBalanceTopUp()
    }

    private fun adjustItems(forceUpdate: Boolean = false) {
        // With no signed-in user nothing is loaded, no loader appears, and the list keeps its last
        // items.
        if (authProvider.getUser() == null) return

        val cardsObservable =
            if (forceUpdate) {
                bankCardProvider.refreshCards()
            } else {
                // getCards is read right here, when adjustItems runs, and wrapped in a Single so
                // both branches share one pipeline.
                Single.just(bankCardProvider.getCards())
            }

        val disposable =
            cardsObservable
                .observeOnMainSingle()
                .withProgressSingleDefaults(
                    showProgress = { coordinator.showLoading("") },
                    hideProgress = { coordinator.hideLoading() }
                )
                .subscribe({ cards ->
                               buildViewItems(cards)
                           }, {
                               Logger.error(message = { "failed to update cards" }, error = it, tag = TAG)
                               showErrorMessage(it)
                           })

        disposeBeforeDestroy(disposable)
    }

    private fun buildViewItems(cards: List<BankCard>) {
        // An empty list hides the edit control and, if editing, leaves edit mode through
        // onDoneClicked. That starts another non-forced reload, and editMode is already false when
        // building continues below.
        if (cards.isEmpty()) {
            viewState.hideEditTextView()
            if (editMode) {
                onDoneClicked()
            }
        } else {
            viewState.showEditTextView()
        }
        // Order is fixed: non-card rows first (view mode only), then cards, then the header last
        // when BANK_CARD is allowed. For example, two cards in view mode with CASH and BANK_CARD
        // allowed give cash, card, card, header; in edit mode the list holds only the two cards,
        // each with a remove icon.
        val items = buildList<Any> {
            if (!editMode) {
                addAll(viewItemMapper.getLegalEntityOptions(paymentMethodProvider.allowedPaymentMethods()))
            }
            addAll(viewItemMapper.getCardItems(cards, editMode))

            if (!editMode) {
                val hasBankCardPayment =
                    paymentMethodProvider.allowedPaymentMethods()
                        .any { it == PaymentMethod.BANK_CARD }
                if (hasBankCardPayment) {
                    val headerItem = HeaderItem(strings.getString(R.string.payment_methods_profile_header_item))
                    add(headerItem)
                }
            }
        }

        viewState.setItems(items)
    }

    private fun showErrorMessage(error: Throwable) {
        // A NETWORK_ERROR API error gets the no-connection message. Every other error, including errors
        // that are not ApiException, gets the generic message.
        val type = (error as? ApiException)?.apiErrors?.firstOrNull()?.apiErrorType
        val message =
            if (type == ApiErrorType.NETWORK_ERROR) {
                strings.getString(R.string.detail_order_error_no_internet)
            } else {
                strings.getString(R.string.payment_methods_profile)
            }

        coordinator.showErrorSnackBar(message)
    }
}
