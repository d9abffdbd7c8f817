/*
 * Groups a ConstraintLayout root with an ImageButton, a TextView and a Button, kept as final
 * fields that the constructor sets once and never changes.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewBinding4 implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageButton imageButton;
    public final TextView textView;
    public final Button button;

    public ViewBinding4(ConstraintLayout root, ImageButton imageButton, TextView textView, Button button) {
        this.root = root;
        this.imageButton = imageButton;
        this.textView = textView;
        this.button = button;
    }

    @Override
    public final View getRoot() {
        // Typed as View for ViewBinding; read root for the ConstraintLayout itself.
        return root;
    }
}
