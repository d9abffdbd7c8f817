package res;

import com.zenberel.delivery.client.R;

/** The colours of the toolbar activity and of the alternate order details' address rows. */
public final class ColorRes {
    public static final int toolbar_title = R.color.action_bar_title;
    public static final int error_toast_background = R.color.dialog_button_danger;
    public static final int mid_blue = R.color.blue_1;
}
