package res;

import com.zenberel.delivery.client.R;

/** The strings of the toolbar activity. */
public final class StringResources {
    public static final int error_message = R.string.chat_error_something_went_wrong_message;
}
