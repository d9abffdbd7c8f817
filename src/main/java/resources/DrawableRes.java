package resources;

import com.zenberel.delivery.client.R;

/** The drawables of the alternate order details' address rows: the point badge, open and visited, and its check. */
public final class DrawableRes {
    public static final int addressicon_point_background_yellow = R.drawable.bg_address_expand;
    public static final int addressicon_point_background_completed_light_yellow = R.drawable.bg_address_expand_visited;
    public static final int ic_check = R.drawable.ic_check;
}
