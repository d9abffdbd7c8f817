package resources;

import com.zenberel.delivery.client.R;

/** The view ids of the navigation button. */
public final class Ids {
    public static final int navigation_button_text = R.id.navigation_button_text;
    public static final int left_arrow = R.id.left_arrow;
    public static final int right_arrow = R.id.right_arrow;
}
