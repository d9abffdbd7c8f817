/*
 * Holds a RecyclerView, an action Button and a title TextView under a ConstraintLayout root. The
 * constructor assigns each reference once with no lookup or null check, and getRoot returns the
 * root.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** RecyclerView と ActionButton を持つVB */
public final class RecyclerWithActionBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView titleText;

  public RecyclerWithActionBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView recyclerView, @NonNull Button actionButton,
      @NonNull TextView titleText) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.actionButton = actionButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
