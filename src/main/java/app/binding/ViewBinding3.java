/*
 * Groups a ConstraintLayout root with an ImageButton and a TextView, kept as final fields that the
 * constructor sets once.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewBinding3 implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageButton imageButton;
    public final TextView textView;

    public ViewBinding3(ConstraintLayout root, ImageButton imageButton, TextView textView) {
        this.root = root;
        this.imageButton = imageButton;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        // Typed as View to satisfy ViewBinding; callers that need the ConstraintLayout read root
        // directly.
        return root;
    }
}
