/*
 * View binding that holds a LinearLayout root, a Button and a title TextView, plus an int variant.
 * getRoot returns the root layout, and no view is looked up here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class ButtonLayoutBinding implements ViewBinding {

    /**
     * Stored exactly as given; WebViewLayoutBinding.bind always passes 0 when it builds the header
     * binding.
     */
    public final int variant;
    public final LinearLayout rootLayout;
    public final Button button;
    public final TextView titleView;

    public ButtonLayoutBinding(
        @NonNull final LinearLayout rootLayout,
        @NonNull final Button button,
        @NonNull final TextView titleView,
        final int variant
    ) {
        super();
        this.variant = variant;
        this.rootLayout = rootLayout;
        this.button = button;
        this.titleView = titleView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
