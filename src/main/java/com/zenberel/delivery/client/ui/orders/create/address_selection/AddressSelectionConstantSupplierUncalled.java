// AddressSelectionConstantSupplier's kinds that no file of the build builds (0, 1, 2, 3, 4, 5, 7, 8, 10, 11, 12, 13, 18, 19, 21, 22, 24, 25, 26, 27, 28): they name presenter messages, screens and build settings that no class holds. Callers build 6, 9, 14, 15, 16, 17, and 8 only in BottomPanelFactory, which stays out.
// Moved here unchanged from AddressSelectionConstantSupplier.java; out of the build (README)
package com.zenberel.delivery.client.ui.orders.create.address_selection;

/**
 * Turns the int in kind into one value per call. The switch keeps no other state, so the result
 * depends only on kind and on what the called static methods return at that moment.
 */
abstract class AddressSelectionConstantSupplierUncalled {
    /**
     * Public and mutable: uncalledKinds reads it on each call, so setting it between calls changes
     * which case runs.
     */
    public int kind;

    /**
     * Each case returns directly, so no case falls through into the next one.
     */
    public final Object uncalledKinds() {
        int i = this.kind;
        // There is no case for 6, 9, 14, 15, 16, 17, 20 or 23. Those kinds, and any value below 0
        // or above 28, skip every case and end at the null return.
        switch (i) {
                case 0:
                    return com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionPresenter.getClientAddressesErrorMessage();
                case 1:
                    return com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionPresenter.getRecenterErrorMessage();
                // Kind 2 returns the presenter's unitResult rather than an error message like its
                // neighbours.
                case 2:
                    return com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionPresenter.unitResult();
                case 3:
                    return com.zenberel.delivery.client.ui.orders.details.details.DetailOrderPresenter.getPaymentIncreaseSkipMessage();
                case 4:
                    return com.zenberel.delivery.client.ui.orders.details.details.DetailOrderPresenter.getOrderUpdateErrorMessage();
                // Kind 5 asks the fullscreen presenter, while kind 4 above asks
                // DetailOrderPresenter for a message of the same name.
                case 5:
                    return com.zenberel.delivery.client.ui.orders.details.details.FullscreenDetailOrderFlowPresenter.getOrderUpdateErrorMessage();
                case 7:
                    return com.zenberel.delivery.client.ui.orders.details.flow.DetailOrderFlowPresenter.updateOrderErrorMessage();
                case 8:
                    // A new screen object is built on every call.
                    return app.navigation.Screens.fragmentScreen(new cloud.galvenor.mobile_sdk.inapp.presentation.view.d_2(25));
                case 10:
                    return com.zenberel.delivery.client.ui.orders.details.map.DetailOrderMapFlowPresenter.fetchOrderErrorMessage();
                case 11:
                    return com.zenberel.delivery.client.ui.orders.details.map.DetailOrderMapFlowPresenter.courierPointsErrorMessage();
                case 12:
                    return com.zenberel.delivery.client.ui.orders.details.map.DetailOrderMapFlowPresenter.orderUpdateErrorMessage();
                case 13:
                    return com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.PaymentMethodsProfilePresenter.cardsUpdateFailedMessage();
                        case 18:
                            return com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointPresenter.getOrderUpdateErrorMessage();
                        // Same as kind 8 except for the number passed to d_2, so each call again
                        // builds a new screen.
                        case 19:
                            return app.navigation.Screens.fragmentScreen(new cloud.galvenor.mobile_sdk.inapp.presentation.view.d_2(28));
                        case 21:
                            return com.zenberel.delivery.client.ui.recipient_point_detail.map.DetailRecipientPointMapFlowPresenter.recipientPointErrorMessage();
                        case 22:
                            return com.zenberel.delivery.client.ui.recipient_point_detail.map.DetailRecipientPointMapFlowPresenter.recipientPointLoadErrorMessage();
                        case 24:
                            return com.zenberel.delivery.client.ui.registration.presentation.RegistrationFlowPresenter.updateFailedMessage();
                        // Always returns the same fixed text. The companion read before it adds
                        // nothing to the result.
                        case 25: {
                            com.zenberel.delivery.client.ui.auto_update.DispatchAdapter companion = com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone.PhoneFragment.Companion;
                            return "Cannot open document";
                        }
                        case 26:
                            return com.zenberel.delivery.client.ui.select_region.SelectRegionPresenter.failedToGetRegionMessage();
                        // Returns the API URL that BuildInfo reports. The two companions read
                        // first do not change the value returned.
                        case 27: {
                            com.zenberel.delivery.client.ui.about.DateTimeAdapter companion = com.zenberel.delivery.client.ui.test_utils.api_url.ApiUrlFragment.Companion;
                            buildinfo.BuildInfo.Companion.getClass();
                            // Read on each call rather than cached here.
                            return buildinfo.BuildInfo.getApiUrl();
                        }
                        // The int from generateViewId is boxed to Integer because the method
                        // returns Object.
                        case 28: {
                            com.zenberel.delivery.client.ui.about.DateTimeAdapter companion = com.zenberel.delivery.client.ui.test_utils.api_url.ApiUrlFragment.Companion;
                            // Each call generates a new view id, so two invocations do not return
                            // the same value.
                            return android.view.View.generateViewId();
                        }
        }
        // Reached only by the kinds without a case, so a caller gets null rather than an exception
        // for them.
        return null;
    }
}
