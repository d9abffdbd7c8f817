/*
 * Turns OrdersPagePresenter and OrdersPageFragment callbacks into one single-argument function
 * type and picks the call by kind. For kinds 0 to 5, the target is cast to OrdersPagePresenter and
 * the argument to the type that kind expects. Both are then passed to a presenter helper, and its
 * result is returned. Any other kind treats the target as OrdersPageFragment and passes a
 * CloudTipsState to its presenter, returning Unit.
 */
package ru.mibetec.client.ui.orders_list.page.order

import io.reactivex.disposables.Disposable
import ru.mibetec.client.ui.cloudtips.CloudTipsState

class OrdersPageDispatcher(
    val target: Any,
    val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * A target or argument of the wrong type for its kind makes the cast throw. Only kind 3
     * accepts a null argument.
     */
    override operator fun invoke(param1: Any?): Any? {
        when (kind) {
            0 -> return OrdersPagePresenter.handleLoadError(
                target as OrdersPagePresenter,
                param1 as Throwable
            )

            1 -> return OrdersPagePresenter.invokeOnFirstViewAttachList(
                target as OrdersPagePresenter,
                param1 as List<*>
            )

            2 -> return OrdersPagePresenter.handleOrderUpdateError(
                target as OrdersPagePresenter,
                param1 as Throwable
            )

            3 -> return OrdersPagePresenter.onDebtFlagLoaded(
                target as OrdersPagePresenter,
                param1 as Boolean?
            )

            4 -> return OrdersPagePresenter.showPaymentIncreaseError(
                target as OrdersPagePresenter,
                param1 as Throwable
            )

            5 -> return OrdersPagePresenter.onLoadStarted(
                target as OrdersPagePresenter,
                param1 as Disposable
            )

            else -> {
                val fragment = target as OrdersPageFragment
                val result = param1 as CloudTipsState
                fragment.presenter.onTipsResult(result)
                return Unit
            }
        }
    }
}
