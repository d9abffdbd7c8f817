package res;

import com.zenberel.delivery.client.R;

/** The layouts of the toolbar activity. */
public final class Layouts {
    public static final int activity_base = R.layout.activity_toolbar;
}
