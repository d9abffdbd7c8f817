package app.binding;

import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a one-label list row: kind 0 a delivery date (booking_delivery_date_item), kind 1 a reason to delete the
 * profile (profile_delete_reason_item).
 */
public final class DateItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView label;

  public final int kind;

  public DateItemBinding(@NonNull FrameLayout root, @NonNull TextView label, int kind) {
    this.root = root;
    this.label = label;
    this.kind = kind;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }
}
