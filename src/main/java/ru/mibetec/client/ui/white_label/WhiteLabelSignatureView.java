/*
 * Declares the calls a presenter makes to set the signature screen's title, input, hints, button,
 * keyboard, loading state and snackbar. It also holds ShowContext, the serializable record of
 * where the screen was opened.
 */
package ru.mibetec.client.ui.white_label;

import moxy.MvpView;

public interface WhiteLabelSignatureView extends MvpView {
    void showSnackBarError(String errorText, boolean isSuccess);

    void displayInput(String inputValue);

    void setLoadingState(boolean showLoading);

    void displayTitle(String titleText);

    void setButtonText(String buttonText);

    void displayMessageExample(String exampleText);

    void hideKeyboard();

    void showInputError(String errorText);

    void displayInputHint(String hintText);

    void showKeyboard();

    void showHint(String hintText);

    void setInputMaxLength(int maxLength);

    void setButtonState(boolean isActive);

    void setInputHint(String hintText);

    /**
     * Where the signature screen was opened from. It travels in the fragment's arguments, and
     * analyticsLabel is the context of the white-label events.
     */
    abstract class ShowContext implements java.io.Serializable {
        /**
         * Each subclass returns a fixed string, so the label depends only on which subclass was
         * chosen.
         */
        public abstract String getAnalyticsLabel();

        /**
         * Opened for an order: keeps the order's id and reports the label "order".
         */
        public static final class Order extends ShowContext {
            private final long orderId;

            public Order(long orderId) {
                this.orderId = orderId;
            }

            public long getOrderId() {
                return orderId;
            }

            @Override
            public String getAnalyticsLabel() {
                return "order";
            }
        }

        /**
         * Opened from the profile: holds no data and reports the label "profile".
         */
        public static final class Profile extends ShowContext {
            @Override
            public String getAnalyticsLabel() {
                return "profile";
            }
        }
    }
}
