package res;

import com.zenberel.delivery.client.R;

/** The strings of the toolbar activity and of the alternate order details' error screen. */
public final class StringResources {
    public static final int error_message = R.string.chat_error_something_went_wrong_message;
    public static final int noInternet = R.string.detail_order_error_no_internet;
    public static final int somethingWentWrong = R.string.orders_list_flow_fail_message_1;
    public static final int retry = R.string.detail_order_error_retry_button_text;
}
