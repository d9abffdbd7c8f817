/*
 * Adapts sixteen ZenreRixConfirmationPresenter helper methods to a single Function1, chosen by the
 * id given at construction. invoke casts the argument to the type that helper takes (Throwable,
 * Disposable, calculation, order details, Pair, error code or ValueHolder) and passes it along
 * with the stored presenter. Despite the class name, only five of the sixteen cases take a
 * Throwable, so the caller must pair each id with the stream value of the matching type.
 */
package com.zenberel.delivery.client.ui.orders.compose.confirmation;

import io.reactivex.disposables.Disposable;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import ad.ZenreRixCalculation;

import app.api.error.RawApiErrorCode;

import ru.mibetec.base.utils.ValueHolder;
import ru.mibetec.model.order.local.OrderDetails;

public final class PresenterErrorFunction implements Function1 {

    public final int id;

    /**
     * Every case receives this presenter, so one instance serves one presenter with one fixed id.
     */
    public final ZenreRixConfirmationPresenter presenter;

    public PresenterErrorFunction(ZenreRixConfirmationPresenter zenreRixConfirmationPresenter, int i) {
        this.id = i;
        this.presenter = zenreRixConfirmationPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        // A value of the wrong type throws ClassCastException at the cast. For example, case 3
        // given a Throwable fails before its helper is reached.
        switch (this.id) {
            case 0:
                return ZenreRixConfirmationPresenter.loadFormSnapshot$lambda39(this.presenter, (Throwable) obj);
            case 1:
                return ZenreRixConfirmationPresenter.executeUserRequestedCalculation$lambda16(this.presenter, (ZenreRixCalculation) obj);
            case 2:
                return ZenreRixConfirmationPresenter.loadCalculationThenShowAgreement$lambda35(this.presenter, (ZenreRixCalculation) obj);
            case 3:
                return ZenreRixConfirmationPresenter.dispatchSubmitEntryState$lambda30(this.presenter, (Disposable) obj);
            case 4:
                return ZenreRixConfirmationPresenter.buildSubmitEntryOutcome$lambda57(this.presenter, (Pair) obj);
            case 5:
                return ZenreRixConfirmationPresenter.buildSubmitEntryOutcome$lambda53(this.presenter, (Throwable) obj);
            case 6:
                return ZenreRixConfirmationPresenter.logOutcome$lambda32(this.presenter, (Disposable) obj);
            case 7:
                return ZenreRixConfirmationPresenter.refreshIfCardStale$lambda8(this.presenter, (Throwable) obj);
            case 8:
                return ZenreRixConfirmationPresenter.createBillingOrderOutcome$lambda12(this.presenter, (RawApiErrorCode) obj);
            case 9:
                return ZenreRixConfirmationPresenter.executePrimaryCheckout$lambda15(this.presenter, (OrderDetails) obj);
            case 10:
                return ZenreRixConfirmationPresenter.loadCalculationThenShowAgreement$lambda36(this.presenter, (Throwable) obj);
            case 11:
                return ZenreRixConfirmationPresenter.refreshIfCardStale$lambda9(this.presenter, (Disposable) obj);
            case 12:
                return ZenreRixConfirmationPresenter.loadCalculationForSubmitEntry$lambda29(this.presenter, (ZenreRixCalculation) obj);
            case 13:
                return ZenreRixConfirmationPresenter.loadCalculationThenShowAgreement$lambda38(this.presenter, (Throwable) obj);
            case 14:
                return ZenreRixConfirmationPresenter.resetCardAfterSurvey$lambda26(this.presenter, (ValueHolder) obj);
            // Id 15 and any id outside 0 to 14 land here and expect a Disposable.
            default:
                return ZenreRixConfirmationPresenter.loadFormSnapshot$lambda38(this.presenter, (Disposable) obj);
        }
    }
}
