/*
 * Adapts a single Kotlin Function1 to the RxJava Consumer, Function and Predicate interfaces,
 * using an integer kind to pick which presenter static method receives the stored target and the
 * incoming item. A caller builds one instance with a target and a kind, then hands it wherever
 * RxJava expects a consumer, a mapper or a filter. accept covers the consumer kinds, apply the
 * mapping kinds, and test ignores kind altogether. Each branch casts the target to the type it
 * expects, so the kind and the target's real type must agree, or the call throws
 * ClassCastException.
 */
package com.zenberel.delivery.client.payment_method_ui.select;

import app.actions.ActionDispatcher;

import androidx.room.C_2;

import com.posthog.internal.f_2;
import com.zenberel.delivery.client.payment_system_ui.PaymentSystemCallback;
import com.zenberel.delivery.client.payment_system_ui.PaymentSystemPresenter;
import com.zenberel.delivery.client.profile_ui.account_delete.DeleteAccountFlowPresenter;
import com.zenberel.delivery.client.ui.client_notification_settings.ClientNotificationSettingsPresenter;
import com.zenberel.delivery.client.ui.client_notification_settings.NotificationSettingsCallback;
import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.OrderInfoMapPresenter;
import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.OrderInfoMapPresenterFunction;
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixRootPresenter;
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixRootPresenterFunction;
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.AddressSelectionInvoker;
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.ZenreRixAddressPresenter;
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.PresenterInvoker;
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions.CourierInstructionsPresenter;
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions.CourierInstructionsPresenterFunction;
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day.SameDayPresenterCallback;
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day.SameDayTimePickerPresenter;
import com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.ZenreRixFormTypePresenter;
import com.zenberel.delivery.client.ui.orders.compose.blocks.payment.ZenreRixPaymentPresenter;
import com.zenberel.delivery.client.ui.orders.compose.blocks.payment.ZenreRixPaymentPresenterCallback;
import com.zenberel.delivery.client.ui.orders.compose.blocks.promo_code.ZenreRixPromoCodePresenter;
import com.zenberel.delivery.client.ui.orders.compose.blocks.promo_code.PromoCodePresenterCallback;
import com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization.ZenreRixRouteOptimizationPresenter;
import com.zenberel.delivery.client.ui.orders.compose.confirmation.ZenreRixConfirmationPresenter;
import com.zenberel.delivery.client.ui.orders.compose.confirmation.PresenterCallbackFunction;
import com.zenberel.delivery.client.ui.orders.compose.confirmation.PresenterErrorFunction;

import companions.PaymentMethodSelectFragmentCompanion;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function1;

public final class PaymentMethodPresenterDispatcher implements Consumer, Predicate, Function {
    /**
     * Branch selector fixed at construction; accept and apply both read it, and any value a switch
     * does not list falls to that switch's default branch.
     */
    public final int kind;
    /**
     * Callback passed on to the chosen presenter method; its runtime type must match the cast made
     * by the branch the kind selects.
     */
    public final Function1 target;

    /**
     * Parameters come in the opposite order to the fields, target first and kind second; for
     * example, passing 16 routes accept calls to
     * CourierInstructionsPresenter.acceptInstructionsChanged.
     */
    public PaymentMethodPresenterDispatcher(Function1 function1, int i) {
        this.kind = i;
        this.target = function1;
    }

    @Override
    public void accept(Object obj) {
        int i = this.kind;
        Function1 function1 = this.target;
        // Each case returns straight after its call, so exactly one branch runs per item; kinds
        // 10, 23, 24 and 25, negatives, and values above 28 are not listed and go to default.
        switch (i) {
            // Kind 0 calls invoke on the target directly with no presenter helper in between; kind
            // 6 does the same.
            case 0:
                PaymentMethodSelectFragmentCompanion companion = PaymentMethodSelectFragment.Companion;
                ((C_2) function1).invoke(obj);
                return;
            case 1:
                PaymentSystemPresenter.invokeOnSubscribe((PaymentSystemCallback) function1, obj);
                return;
            case 2:
                DeleteAccountFlowPresenter.invokeConsumer((f_2) function1, obj);
                return;
            case 3:
                ClientNotificationSettingsPresenter.onWhitelabelSwitchChangedCancel((NotificationSettingsCallback) function1, obj);
                return;
            case 4:
                OrderInfoMapPresenter.acceptCourierPointsError((f_2) function1, obj);
                return;
            case 5:
                OrderInfoMapPresenter.acceptOrderUpdates((OrderInfoMapPresenterFunction) function1, obj);
                return;
            case 6:
                ((C_2) function1).invoke(obj);
                return;
            // Kinds 7, 8, 9, 11 and 12 all route to ZenreRixRootPresenter helpers and need a
            // ZenreRixRootPresenterFunction target.
            case 7:
                ZenreRixRootPresenter.acceptFormDataCallback((ZenreRixRootPresenterFunction) function1, obj);
                return;
            case 8:
                ZenreRixRootPresenter.acceptSubmitClickCallback((ZenreRixRootPresenterFunction) function1, obj);
                return;
            case 9:
                ZenreRixRootPresenter.acceptFormCalculationCallback((ZenreRixRootPresenterFunction) function1, obj);
                return;
            case 11:
                ZenreRixRootPresenter.acceptFormLoadCallback((ZenreRixRootPresenterFunction) function1, obj);
                return;
            case 12:
                ZenreRixRootPresenter.acceptFormLoadedCallback((ZenreRixRootPresenterFunction) function1, obj);
                return;
            // Kinds 13 to 15 share the address presenter but need different targets: 13 an
            // AddressSelectionInvoker, 14 and 15 a PresenterInvoker.
            case 13:
                ZenreRixAddressPresenter.acceptAddressOrderErrorCallback((AddressSelectionInvoker) function1, obj);
                return;
            case 14:
                ZenreRixAddressPresenter.acceptUserLocationCallback((PresenterInvoker) function1, obj);
                return;
            case 15:
                ZenreRixAddressPresenter.acceptFirstAvailableTimeCallback((PresenterInvoker) function1, obj);
                return;
            case 16:
                CourierInstructionsPresenter.acceptInstructionsChanged((CourierInstructionsPresenterFunction) function1, obj);
                return;
            case 17:
                CourierInstructionsPresenter.acceptInstructionsLoaded((CourierInstructionsPresenterFunction) function1, obj);
                return;
            case 18:
                SameDayTimePickerPresenter.acceptIntervals((SameDayPresenterCallback) function1, obj);
                return;
            case 19:
                ZenreRixFormTypePresenter.acceptFirstAttachError((f_2) function1, obj);
                return;
            // Kinds 20 and 21 both go to the payment presenter but cast the target to different
            // types, f_2 and ZenreRixPaymentPresenterCallback.
            case 20:
                ZenreRixPaymentPresenter.invokeBankCardsFunction((f_2) function1, obj);
                return;
            case 21:
                ZenreRixPaymentPresenter.invokeFirstViewSettingsFunction((ZenreRixPaymentPresenterCallback) function1, obj);
                return;
            case 22:
                ZenreRixPromoCodePresenter.invokeTransform((PromoCodePresenterCallback) function1, obj);
                return;
            // Kinds 26 to 28 go to the confirmation presenter; 26 uses the same
            // PresenterErrorFunction target type as the default branch.
            case 26:
                ZenreRixConfirmationPresenter.acceptSubmitCompletion((PresenterErrorFunction) function1, obj);
                return;
            case 27:
                ZenreRixConfirmationPresenter.acceptOrderSubmittedStep((f_2) function1, obj);
                return;
            case 28:
                ZenreRixConfirmationPresenter.acceptOrderSubmittedSurvey((PresenterCallbackFunction) function1, obj);
                return;
            // Any kind not listed, such as 10 or 23, lands here and calls
            // acceptLoadCalculationStep, which first casts the target to PresenterErrorFunction.
            default:
                ZenreRixConfirmationPresenter.acceptLoadCalculationStep((PresenterErrorFunction) function1, obj);
                return;
        }
    }

    /**
     * Mapping entry point: it returns exactly what the selected presenter helper returns.
     */
    @Override
    public Object apply(Object obj) {
        int i = this.kind;
        Function1 function1 = this.target;
        // Only kinds 23 and 24 are listed; every other kind, including all the consumer kinds,
        // goes to applySurveySingleFunction.
        switch (i) {
            case 23:
                return ZenreRixRouteOptimizationPresenter.applyMapper((ActionDispatcher) function1, obj);
            case 24:
                return ZenreRixRouteOptimizationPresenter.invokeFunction((C_2) function1, obj);
            default:
                return ZenreRixConfirmationPresenter.applySurveySingleFunction((PresenterErrorFunction) function1, obj);
        }
    }

    /**
     * Filter entry point that never reads kind: every instance filters with
     * acceptsFinishedCalculation, so any instance used as a Predicate needs an f_2 target.
     */
    @Override
    public boolean test(Object obj) {
        return ZenreRixRootPresenter.acceptsFinishedCalculation((f_2) this.target, obj);
    }
}
