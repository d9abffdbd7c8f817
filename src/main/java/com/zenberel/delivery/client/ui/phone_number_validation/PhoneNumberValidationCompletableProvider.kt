/*
 * Supplies a Completable on demand through Callable, with the kind chosen by the constructor
 * integer. Mode 0 writes a log entry and then builds a Completable from the presenter wrapped in
 * ZenreRixConfirmationCallbackAdapter. Any other mode refreshes the bank cards and drops the
 * refreshed value, keeping only success or failure.
 */
package com.zenberel.delivery.client.ui.phone_number_validation

import com.zenberel.delivery.client.ui.orders.compose.confirmation.ZenreRixConfirmationCallbackAdapter
import com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionConstantSupplier
import io.reactivex.Completable
import io.reactivex.internal.operators.completable.CompletableFromSingle
import logging.Logger
import java.util.concurrent.Callable

class PhoneNumberValidationCompletableProvider(
    val presenter: PhoneNumberValidationPresenter,
    val startButtonClickListener: Int
) : Callable<Completable> {
    // 0: completable created from the presenter's callback, otherwise: refresh of the bank cards
    override fun call(): Completable = when (startButtonClickListener) {
        0 -> {
            // The log call runs each time call() is invoked in mode 0, before the Completable is
            // built.
            Logger.log(null, AddressSelectionConstantSupplier(14))
            Completable.create(
                ZenreRixConfirmationCallbackAdapter(
                    presenter,
                    23
                )
            )
        }
        else -> CompletableFromSingle(presenter.bankCardProvider.refreshCards())
    }
}
