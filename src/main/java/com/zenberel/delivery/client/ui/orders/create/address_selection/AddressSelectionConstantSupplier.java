package com.zenberel.delivery.client.ui.orders.create.address_selection;

/**
 * Returns a fixed value per kind for several unrelated screens. Results mix String, Unit,
 * navigation screens, a Paint and an Integer, so each caller must cast to the type its own kind
 * yields.
 */
public final class AddressSelectionConstantSupplier implements kotlin.jvm.functions.Function0 {
    // Selects which value invoke() supplies.
    public final  int kind;
    public  AddressSelectionConstantSupplier(int i) {
        this.kind = i;
    }
    @Override
    public final java.lang.Object invoke() {
        int i = this.kind;
        // Kinds 15, 16 and 17 are tested before the switch. Kind 15 reaches the else branch at the
        // end.
        if (i != 15) {
            if (i == 16) {
                return "Failed to update profile";
            }
            if (i == 17) {
                return "Failed to logout";
            }
            // This switch covers kinds 0 to 14. Any other value falls through to the nested
            // switch.
            switch (i) {
                case 0:
                    return com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionPresenter.getClientAddressesErrorMessage();
                case 1:
                    return com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionPresenter.getRecenterErrorMessage();
                case 2:
                    return com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionPresenter.unitResult();
                case 3:
                    return com.zenberel.delivery.client.ui.orders.details.details.DetailOrderPresenter.getPaymentIncreaseSkipMessage();
                case 4:
                    return com.zenberel.delivery.client.ui.orders.details.details.DetailOrderPresenter.getOrderUpdateErrorMessage();
                case 5:
                    return com.zenberel.delivery.client.ui.orders.details.details.FullscreenDetailOrderFlowPresenter.getOrderUpdateErrorMessage();
                // Kind 6 returns Unit, as do kinds 9 and 20.
                case 6: {
                    com.zenberel.delivery.client.ui.auto_update.DispatchAdapter companion = com.zenberel.delivery.client.ui.orders.details.flow.DetailOrderFlowFragment.Companion;
                    return kotlin.Unit.INSTANCE;
                }
                case 7:
                    return com.zenberel.delivery.client.ui.orders.details.flow.DetailOrderFlowPresenter.updateOrderErrorMessage();
                case 8:
                    // A new screen object is built on every call.
                    return app.navigation.Screens.fragmentScreen(new cloud.galvenor.mobile_sdk.inapp.presentation.view.d_2(25));
                case 9:
                    return kotlin.Unit.INSTANCE;
                case 10:
                    return com.zenberel.delivery.client.ui.orders.details.map.DetailOrderMapFlowPresenter.fetchOrderErrorMessage();
                case 11:
                    return com.zenberel.delivery.client.ui.orders.details.map.DetailOrderMapFlowPresenter.courierPointsErrorMessage();
                case 12:
                    return com.zenberel.delivery.client.ui.orders.details.map.DetailOrderMapFlowPresenter.orderUpdateErrorMessage();
                case 13:
                    return com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.PaymentMethodsProfilePresenter.cardsUpdateFailedMessage();
                case 14:
                    return "Requesting card binding";
                default:
                    // The nested switch covers kinds 18 to 28. Every other value returns "API base
                    // url", including negatives and numbers above 28.
                    switch (i) {
                        case 18:
                            return com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointPresenter.getOrderUpdateErrorMessage();
                        case 19:
                            return app.navigation.Screens.fragmentScreen(new cloud.galvenor.mobile_sdk.inapp.presentation.view.d_2(28));
                        case 20:
                            return kotlin.Unit.INSTANCE;
                        case 21:
                            return com.zenberel.delivery.client.ui.recipient_point_detail.map.DetailRecipientPointMapFlowPresenter.recipientPointErrorMessage();
                        case 22:
                            return com.zenberel.delivery.client.ui.recipient_point_detail.map.DetailRecipientPointMapFlowPresenter.recipientPointLoadErrorMessage();
                        case 23: {
                            // A fresh Paint is created on each call, so callers never share one
                            // instance.
                            android.graphics.Paint paint = new android.graphics.Paint();
                            // -1 as an ARGB colour int sets every channel to 255, which is opaque
                            // white.
                            paint.setColor(-1);
                            return paint;
                        }
                        case 24:
                            return com.zenberel.delivery.client.ui.registration.presentation.RegistrationFlowPresenter.updateFailedMessage();
                        case 25: {
                            com.zenberel.delivery.client.ui.auto_update.DispatchAdapter companion = com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone.PhoneFragment.Companion;
                            return "Cannot open document";
                        }
                        case 26:
                            return com.zenberel.delivery.client.ui.select_region.SelectRegionPresenter.failedToGetRegionMessage();
                        case 27: {
                            com.zenberel.delivery.client.ui.about.DateTimeAdapter companion = com.zenberel.delivery.client.ui.test_utils.api_url.ApiUrlFragment.Companion;
                            buildinfo.BuildInfo.Companion.getClass();
                            // Read on each call rather than cached here.
                            return buildinfo.BuildInfo.getApiUrl();
                        }
                        case 28: {
                            com.zenberel.delivery.client.ui.about.DateTimeAdapter companion = com.zenberel.delivery.client.ui.test_utils.api_url.ApiUrlFragment.Companion;
                            // Each call generates a new view id, so two invocations do not return
                            // the same value.
                            return android.view.View.generateViewId();
                        }
                        default: {
                            com.zenberel.delivery.client.payment_system_ui.MultiUseHelper companion = com.zenberel.delivery.client.ui.test_utils.list.TestUtilsListFragment.Companion;
                            return "API base url";
                        }
                    }
            }
        } else {
            // Kind 15.
            return "Failed to update regions";
        }
    }
}
