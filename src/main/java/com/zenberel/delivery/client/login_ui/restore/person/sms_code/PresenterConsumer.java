/*
 * Adapts one Kotlin Function1 to RxJava's Consumer, Predicate and Function interfaces. An integer
 * tag, set at construction, decides which static presenter method receives the call. Each static
 * method gets two arguments: the stored function, cast to the type it expects, and the value the
 * stream delivered. This lets many presenters share one adapter class. Whoever builds an instance
 * must pair the tag with a function of the matching class. Nothing checks this up front, so a
 * mismatch shows up only when the stream fires, as a ClassCastException from the cast.
 */
package com.zenberel.delivery.client.login_ui.restore.person.sms_code;

import com.zenberel.delivery.client.login_ui.store.LoginStoreFunction;
import com.zenberel.delivery.client.login_ui.store.LoginStorePresenter;
import com.zenberel.delivery.client.payment_method_ui.shared.PaymentMethodsPresenter;
import com.zenberel.delivery.client.payment_system_ui.PaymentSystemCallback;
import com.zenberel.delivery.client.payment_system_ui.PaymentSystemPresenter;
import com.zenberel.delivery.client.ui.client_notification_settings.ClientNotificationSettingsPresenter;
import com.zenberel.delivery.client.ui.client_notification_settings.NotificationSettingsCallback;
import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.OrderInfoMapPresenter;
import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.OrderInfoMapPresenterFunction;
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixRootPresenter;
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixRootPresenterFunction;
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
import com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization.RouteOptimizationPresenterFunction;
import com.zenberel.delivery.client.ui.orders.compose.confirmation.ZenreRixConfirmationPresenter;
import com.zenberel.delivery.client.ui.orders.compose.confirmation.PresenterErrorFunction;

import app.actions.ActionDispatcher;
import app.compose.cache.ZenreRixLambda;
import com.posthog.internal.f_2;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function1;

// Passes RxJava callbacks on to the static presenter method selected by type.
public final class PresenterConsumer implements Consumer, Predicate, Function {
    /**
     * Selects the target method. It is final, so an instance always routes each interface method
     * to the same place.
     */
    public final int type;
    /**
     * Passed on as the first argument to the target method. Each branch casts it to a narrower
     * type, so its runtime class must match what the tag's branch expects.
     */
    public final Function1 function;

    /**
     * Nothing here ties the tag to the function's class; the pairing is only tested by the casts
     * when a callback runs.
     */
    public PresenterConsumer(Function1 function1, int i) {
        this.type = i;
        this.function = function1;
    }

    /**
     * Ignores the tag: any instance used as a Predicate forwards to acceptsFormCalculation, so it
     * must hold an f_2 function. The boolean returned decides whether the stream lets the item
     * through.
     */
    @Override
    public final boolean test(Object obj) {
        return ZenreRixRootPresenter.acceptsFormCalculation((f_2) this.function, obj);
    }

    /**
     * Tag 16 maps through mapToGeocodeSource; any other tag goes to flatMapSubmitStep and needs a
     * PresenterErrorFunction. RxJava 2 rejects a null result from a mapper, so the called method
     * must return a value.
     */
    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 16:
                return ZenreRixAddressPresenter.mapToGeocodeSource((PresenterInvoker) this.function, obj);
            default:
                return ZenreRixConfirmationPresenter.flatMapSubmitStep((PresenterErrorFunction) this.function, obj);
        }
    }

    /**
     * Dispatch for side-effect callbacks. Each listed tag maps to exactly one presenter method,
     * and the cast in that case names the function type the tag requires.
     */
    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            // Tags 0 and 1 route to this package's SMS prompt presenter, for the request-code and
            // verify-code streams. Both need an SmsCodePromptPresenterFunction.
            case 0:
                SmsCodePromptPresenter.acceptRequestCode((SmsCodePromptPresenterFunction) this.function, obj);
                return;
            case 1:
                SmsCodePromptPresenter.acceptVerifyCode((SmsCodePromptPresenterFunction) this.function, obj);
                return;
            case 2:
                LoginStorePresenter.invokeSubmitCallback((LoginStoreFunction) this.function, obj);
                return;
            case 3:
                PaymentMethodsPresenter.acceptCards((ZenreRixLambda) this.function, obj);
                return;
            case 4:
                PaymentSystemPresenter.invokeOnSuccess((PaymentSystemCallback) this.function, obj);
                return;
            case 5:
                ClientNotificationSettingsPresenter.onWhitelabelSwitchChangedNext((NotificationSettingsCallback) this.function, obj);
                return;
            case 6:
                ClientNotificationSettingsPresenter.onFirstViewAttachAccept((NotificationSettingsCallback) this.function, obj);
                return;
            case 7:
                OrderInfoMapPresenter.acceptOrderStream((OrderInfoMapPresenterFunction) this.function, obj);
                return;
            // Tags 8, 13, 18 and 23 all take an f_2 function, the same type test casts to.
            case 8:
                OrderInfoMapPresenter.acceptOrderUpdateError((f_2) this.function, obj);
                return;
            case 9:
                ZenreRixRootPresenter.acceptOrderLoad((ZenreRixRootPresenterFunction) this.function, obj);
                return;
            // Tags 10 and 22 cast to ActionDispatcher, and tags 3 and 17 to ZenreRixLambda. The
            // object passed in must therefore be both a Function1 and that type.
            case 10:
                ZenreRixRootPresenter.acceptAdvertisingInfoCallback((ActionDispatcher) this.function, obj);
                return;
            case 11:
                ZenreRixRootPresenter.acceptSubmitOrderStatus((ZenreRixRootPresenterFunction) this.function, obj);
                return;
            case 13:
                ZenreRixRootPresenter.acceptFormSubmitError((f_2) this.function, obj);
                return;
            case 14:
                ZenreRixRootPresenter.acceptFormLoadResult((ZenreRixRootPresenterFunction) this.function, obj);
                return;
            case 15:
                ZenreRixAddressPresenter.invokeAddressCallback((PresenterInvoker) this.function, obj);
                return;
            case 17:
                ZenreRixAddressPresenter.acceptReportedAddressAction((ZenreRixLambda) this.function, obj);
                return;
            case 18:
                ZenreRixAddressPresenter.acceptFirstAvailableErrorCallback((f_2) this.function, obj);
                return;
            case 19:
                CourierInstructionsPresenter.acceptInstructionsResult((CourierInstructionsPresenterFunction) this.function, obj);
                return;
            case 20:
                SameDayTimePickerPresenter.acceptDates((SameDayPresenterCallback) this.function, obj);
                return;
            case 21:
                SameDayTimePickerPresenter.acceptIntervalsError((SameDayPresenterCallback) this.function, obj);
                return;
            case 22:
                ZenreRixFormTypePresenter.acceptViewModelUpdate((ActionDispatcher) this.function, obj);
                return;
            case 23:
                ZenreRixPaymentPresenter.invokeBankCardErrorFunction((f_2) this.function, obj);
                return;
            case 24:
                ZenreRixPaymentPresenter.invokeFirstViewUserFunction((ZenreRixPaymentPresenterCallback) this.function, obj);
                return;
            case 25:
                ZenreRixPromoCodePresenter.invokeConsumer((PromoCodePresenterCallback) this.function, obj);
                return;
            case 26:
                ZenreRixRouteOptimizationPresenter.acceptFunctionResult((RouteOptimizationPresenterFunction) this.function, obj);
                return;
            case 27:
                ZenreRixConfirmationPresenter.acceptVerificationRequest((PresenterErrorFunction) this.function, obj);
                return;
            // Any tag not listed above ends here, including 12, 16 and 28. The function is then
            // cast to PresenterErrorFunction.
            default:
                ZenreRixConfirmationPresenter.acceptCvvEntered((PresenterErrorFunction) this.function, obj);
                return;
        }
    }
}
