/*
 * View binding for a LinearLayout root with one title TextView and an int variant. bind locates
 * the title by id and builds the binding, and getRoot returns the root layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import com.zenberel.delivery.client.R;

public final class TextLayoutBinding implements ViewBinding {

    public final int variant;
    public final LinearLayout rootLayout;
    public final TextView titleView;

    public TextLayoutBinding(
        @NonNull final LinearLayout rootLayout,
        @NonNull final TextView titleView,
        final int variant
    ) {
        super();
        this.variant = variant;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
    }

    @NonNull
    public static TextLayoutBinding bind(@NonNull final View rootLayout) {
        final TextView titleView;

        // Searches the root's child views for address_view. The root itself must be a
        // LinearLayout, otherwise the cast in the return throws ClassCastException.
        titleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootLayout, R.id.address_view);

        // A missing title fails straight away with NullPointerException naming the resource,
        // instead of producing a binding with a null title.
        if (titleView == null) {
            final String genericMessage = rootLayout.getResources().getResourceName(R.id.address_view);
            throw new NullPointerException("Missing required view with ID: ".concat(genericMessage));
        }

        // This path always sets variant to 4, while WebViewLayoutBinding.bind calls the
        // constructor directly with 0.
        return new TextLayoutBinding((LinearLayout) rootLayout, titleView, 4);
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
