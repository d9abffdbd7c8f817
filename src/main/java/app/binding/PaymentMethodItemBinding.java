package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds an icon-and-title list row: a payment address (double_button_layout) by the first
 * constructor, a region (kind 2, item_payment_method) or an API address (kind 0,
 * payment_method_item) by the second. Views a layout lacks stay null.
 */
public final class PaymentMethodItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView iconImageView;

  @Nullable
  public final LinearLayout clickableLayout;

  @NonNull
  public final TextView titleTextView;

  @Nullable
  public final TextView valueTextView;

  @Nullable
  public final ProgressBar progressBar;

  public final int kind;

  public PaymentMethodItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView iconImageView,
      @NonNull LinearLayout clickableLayout, @NonNull TextView titleTextView) {
    this(root, iconImageView, clickableLayout, titleTextView, null, null, 1);
  }

  /** kind 2: second is the title and third a progress bar; kind 0: second is the value and third the title. */
  public PaymentMethodItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView iconImageView,
      @NonNull TextView second, @NonNull View third, int kind) {
    this(root, iconImageView, null, kind == 2 ? second : (TextView) third, kind == 2 ? null : second,
        kind == 2 ? (ProgressBar) third : null, kind);
  }

  private PaymentMethodItemBinding(ConstraintLayout root, ImageView iconImageView, LinearLayout clickableLayout,
      TextView titleTextView, TextView valueTextView, ProgressBar progressBar, int kind) {
    this.root = root;
    this.iconImageView = iconImageView;
    this.clickableLayout = clickableLayout;
    this.titleTextView = titleTextView;
    this.valueTextView = valueTextView;
    this.progressBar = progressBar;
    this.kind = kind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
