/*
 * Drives the online payment page: it loads the start URL once, watches page URLs for the success
 * and failure addresses, and on back asks the orders repository whether the order has left the NEW
 * status. Each outcome closes the view, sends an analytics event and passes one result object to
 * onResult.
 */
package com.zenberel.delivery.client.payment_system_ui

import app.analytics.Analytics
import app.analytics.events.OnlinePaymentSuccessEvent
import app.analytics.events.PaymentSystemCancelEvent
import app.analytics.events.PaymentSystemErrorEvent
import app.analytics.events.PaymentSystemShownEvent
import app.localization.Strings
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.utils.observeOnMainSingle
import ru.mibetec.model.order.OrdersRepository
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.order.local.OrderDetails
import com.zenberel.delivery.client.R

class PaymentSystemPresenter(
    val orderProvider: OrdersRepository,
    val parameters: PaymentSystemView.FlowParameters,
    val onResult: (PaymentSystemBase) -> Unit,
    val strings: Strings
) : BaseMoxyPresenter<PaymentSystemView>() {

    // On back, the order status decides whether the payment went through.
    fun backClick(): Boolean {
        // The lookup is capped at three seconds. A timeout reaches handleError like any other
        // failure, and the loading overlay set on subscribe is cleared in doFinally on either
        // path.
        orderProvider.findOrder(parameters.orderId)
            .timeout(3L, TimeUnit.SECONDS)
            .observeOnMainSingle()
            .doOnSubscribe { viewState.setFullscreenLoadingVisible(true) }
            .doFinally { viewState.setFullscreenLoadingVisible(false) }
            .subscribe({ order ->
                onOrderLoaded(this, order)
            }, {
                handleError(this, it)
            })
            .disposeBeforeDestroy()
        // Back is always consumed here, even before the lookup finishes.
        return true
    }

    override fun onFirstViewAttach() {
        // Moxy runs this once per presenter, so a recreated view does not reload the page or track
        // the shown event again.
        viewState.loadUrl(parameters.startUrl)
        viewState.setTitle(strings.getString(R.string.payment_system_title))
        Analytics.trackEvent(PaymentSystemShownEvent())
    }

    fun urlChanged(url: String) {
        // Only exact string matches count, so a URL with extra query parameters is ignored;
        // success is checked first.
        if (url == parameters.successUrl) {
            Analytics.trackEvent(OnlinePaymentSuccessEvent())
            viewState.close()
            onResult.invoke(PaymentSystemSubtypeG())
            return
        }
        if (url == parameters.failureUrl) {
            Analytics.trackEvent(PaymentSystemCancelEvent())
            viewState.close()
            onResult.invoke(PaymentSystemSubtypeF())
        }
    }

    // The back-click lookup's callbacks, static as PaymentSystemCallback calls them.
    companion object {
        @JvmStatic
        fun showLoading(presenter: PaymentSystemPresenter, disposable: Disposable): Any =
            presenter.viewState.setFullscreenLoadingVisible(true)

        @JvmStatic
        fun onOrderLoaded(presenter: PaymentSystemPresenter, order: OrderDetails): Any = with(presenter) {
            // The page closes on the result, as on a redirect.
            viewState.close()
            // Any status other than NEW, whatever it is, counts as paid.
            if (order.status != Order.Status.NEW) {
                Analytics.trackEvent(OnlinePaymentSuccessEvent())
                onResult.invoke(PaymentSystemSubtypeG())
            } else {
                Analytics.trackEvent(PaymentSystemErrorEvent())
                onResult.invoke(PaymentSystemSubtypeE())
            }
        }

        @JvmStatic
        fun handleError(presenter: PaymentSystemPresenter, error: Throwable): Any = with(presenter) {
            viewState.close()
            Analytics.trackEvent(PaymentSystemErrorEvent())
            onResult.invoke(PaymentSystemSubtypeE())
        }
    }
}
