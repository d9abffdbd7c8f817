/*
 * Adapts thirteen ZenreRixRootPresenter static handlers to a Kotlin Function1, and the index fixed
 * at construction picks the handler. Each case casts the single argument to the type its handler
 * takes, so pairing an index with a value of another type throws ClassCastException. The returned
 * Object is whatever the chosen handler returns.
 */
package com.zenberel.delivery.client.ui.orders.compose;

import ad.ZenreRixCalculation;
import ad.ZenreRixData;
import ru.mibetec.model.compose_order.local.ZenreRixForm;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;

import ru.mibetec.model.compose_order.local.CalculationRequestStatus;
import ru.mibetec.model.order.local.OrderDetails;

public final class ZenreRixRootPresenterFunction implements Function1 {
    public final int caseIndex;
    public final ZenreRixRootPresenter presenter;

    public ZenreRixRootPresenterFunction(ZenreRixRootPresenter presenter, int caseIndex) {
        this.caseIndex = caseIndex;
        this.presenter = presenter;
    }

    @Override  // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Cases 0 and 1 take a loaded order or its load error. Case 2 takes a loaded form, 4 a
        // Disposable, and 6 a form loading failure.
        switch(this.caseIndex) {
            case 0: {
                return ZenreRixRootPresenter.applyLoadedOrder(this.presenter, ((OrderDetails)obj));
            }
            case 1: {
                return ZenreRixRootPresenter.logOrderLoadError(this.presenter, ((Throwable)obj));
            }
            case 2: {
                return ZenreRixRootPresenter.handleFormLoaded(this.presenter, ((ZenreRixForm)obj));
            }
            case 3: {
                return ZenreRixRootPresenter.onPriceAnimationEnded(this.presenter, ((Boolean)obj));
            }
            case 4: {
                return ZenreRixRootPresenter.showFormLoadingState(this.presenter, ((Disposable)obj));
            }
            // Case 5 receives a calculation, 7 passes one to validateSubmittedOrder, and 8 passes
            // a CalculationRequestStatus to awaitCalculationFinish.
            case 5: {
                return ZenreRixRootPresenter.onCalculationReceived(this.presenter, ((ZenreRixCalculation)obj));
            }
            case 6: {
                return ZenreRixRootPresenter.onFormLoadingFailed(this.presenter, ((Throwable)obj));
            }
            case 7: {
                return ZenreRixRootPresenter.validateSubmittedOrder(this.presenter, ((ZenreRixCalculation)obj));
            }
            case 8: {
                return ZenreRixRootPresenter.awaitCalculationFinish(this.presenter, ((CalculationRequestStatus)obj));
            }
            // Case 9 takes a Disposable at submit start, 10 changed form data, and 11 a submit
            // error.
            case 9: {
                return ZenreRixRootPresenter.onSubmitStarted(this.presenter, ((Disposable)obj));
            }
            case 10: {
                return ZenreRixRootPresenter.onFormDataChanged(this.presenter, ((ZenreRixData)obj));
            }
            case 11: {
                return ZenreRixRootPresenter.showSubmitError(this.presenter, ((Throwable)obj));
            }
            // Index 12, and any other value not listed above, passes a Throwable to
            // removePromoCodeOnError.
            default: {
                return ZenreRixRootPresenter.removePromoCodeOnError(this.presenter, ((Throwable)obj));
            }
        }
    }
}
