/*
 * Holds a dialog footer's root, close button, title and action button as final fields. The
 * constructor assigns them once with no lookup or null check, and getRoot returns the
 * ConstraintLayout root.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class DialogFooterBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button actionButton;

  public DialogFooterBinding(@NonNull ConstraintLayout root,
      @NonNull ImageButton closeButton, @NonNull TextView titleText, @NonNull Button actionButton) {
    this.root = root;
    this.closeButton = closeButton;
    this.titleText = titleText;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
