/*
 * Gives the toolbar activity's code fixed names for generated R.id values.
 */
package res;

import com.zenberel.delivery.client.R;

/** The view ids of the toolbar activity layout. */
public final class Ids {
    public static final int toolbar = R.id.toolbar;
    public static final int app_bar_layout = R.id.appbar;
    /**
     * A field's name need not match its id's name: main_container holds R.id.toolbar_1 and
     * toolbar_divider holds R.id.toolbar_2.
     */
    public static final int main_container = R.id.toolbar_1;
    public static final int coordinator_layout = R.id.coordinator;
    public static final int fragment_container = R.id.fragment_container;
    public static final int collapsing_toolbar = R.id.collapsing_toolbar_layout;
    public static final int toolbar_divider = R.id.toolbar_2;
    public static final int bottom_panel = R.id.bottom_panel;
}
