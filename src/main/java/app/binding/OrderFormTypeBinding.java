/*
 * Groups the views of one form type card under a ConstraintLayout root: its icon, title, price and
 * price note, two badges and a disclosure icon. Nothing here inflates or looks up views; the
 * caller passes them to the public constructor, which stores them as given.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of one form type card on the order form (item_form_type). */
public final class OrderFormTypeBinding implements androidx.viewbinding.ViewBinding {

  @NonNull public final ConstraintLayout root;
  @NonNull public final ImageView disclosureIconView;
  @NonNull public final ImageView icon;
  @NonNull public final TextView priceNoteView;
  @NonNull public final TextView priceView;
  @NonNull public final TextView primaryBadgeView;
  @NonNull public final TextView secondaryBadgeView;
  @NonNull public final TextView titleView;

  /**
   * Most parameters share TextView or ImageView types, so an argument in the wrong position still
   * compiles. The order is root, disclosure icon, icon, price note, price, primary badge,
   * secondary badge, title.
   */
  public OrderFormTypeBinding(@NonNull ConstraintLayout root, @NonNull ImageView disclosureIconView,
      @NonNull ImageView icon, @NonNull TextView priceNoteView, @NonNull TextView priceView,
      @NonNull TextView primaryBadgeView, @NonNull TextView secondaryBadgeView,
      @NonNull TextView titleView) {
    this.root = root;
    this.disclosureIconView = disclosureIconView;
    this.icon = icon;
    this.priceNoteView = priceNoteView;
    this.priceView = priceView;
    this.primaryBadgeView = primaryBadgeView;
    this.secondaryBadgeView = secondaryBadgeView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
