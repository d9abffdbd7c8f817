/*
 * Gives typed access to the selection row's title, subtitle and check image once the row's view
 * tree exists. bind looks up the three views and passes them to the private constructor, so every
 * field holds a non-null view, and getRoot returns the same row that was bound.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.zenberel.delivery.client.R;

/** Binds res/layout/item_bottom_panel_selection.xml, whose root is the selection row itself. */
public final class BottomPanelSelectionDialogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final ImageView selectedCheckbox;

  private BottomPanelSelectionDialogItemBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull ImageView selectedCheckbox) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.selectedCheckbox = selectedCheckbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Each view is looked up by its id; a row without one of them throws NullPointerException. */
  @NonNull
  public static BottomPanelSelectionDialogItemBinding bind(@NonNull View rootView) {
    // The row must be a LinearLayout or the cast throws ClassCastException. Each findViewById
    // result takes its type from the constructor parameter, so a view of another class under one
    // of these ids also throws ClassCastException.
    return new BottomPanelSelectionDialogItemBinding((LinearLayout) rootView,
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.titleView), "titleView"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.subtitleView), "subtitleView"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.selectedCheckbox), "selectedCheckbox"));
  }
}
