/*
 * Holds a close ImageButton and a title TextView under a ConstraintLayout root. The constructor
 * stores all three references without checking them, and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SimpleHeaderBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView titleText;

  public SimpleHeaderBinding(@NonNull ConstraintLayout root, @NonNull ImageButton closeButton,
      @NonNull TextView titleText) {
    this.root = root;
    this.closeButton = closeButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
