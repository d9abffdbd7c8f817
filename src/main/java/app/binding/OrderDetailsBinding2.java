/*
 * Groups the views of one order confirmation row, so code filling the row reaches each view by
 * field instead of by id. The class does no inflation or lookup: whoever inflates the row finds
 * each view and passes them all to the public constructor. Its @NonNull marks are lint hints only
 * and are not checked at runtime, so a null passed in only shows up later, when that field is
 * used.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/** The views of the cargo and payment row on the order confirmation list (item_confirmation_order_details). */
public final class OrderDetailsBinding2 implements androidx.viewbinding.ViewBinding {

  @NonNull public final LinearLayout root;
  @NonNull public final TextView fragileCargoView;
  @NonNull public final TextView insuranceFeeView;
  @NonNull public final LinearLayout loadersCountContainer;
  @NonNull public final ImageView loadersIconView;
  @NonNull public final TextView loadersCountText;
  @NonNull public final TextView matterView;
  @NonNull public final ImageView vehicleImageView;
  @NonNull public final TextView paymentText;
  @NonNull public final TextView sendMoneyToView;
  @NonNull public final TextView weightAndVehicleTypeView;

  /**
   * Parameter order matches field order. Several parameters share the TextView type, so swapping
   * two of them still compiles and binds views to the wrong fields.
   */
  public OrderDetailsBinding2(@NonNull LinearLayout root, @NonNull TextView fragileCargoView,
      @NonNull TextView insuranceFeeView, @NonNull LinearLayout loadersCountContainer,
      @NonNull ImageView loadersIconView, @NonNull TextView loadersCountText,
      @NonNull TextView matterView, @NonNull ImageView vehicleImageView,
      @NonNull TextView paymentText, @NonNull TextView sendMoneyToView,
      @NonNull TextView weightAndVehicleTypeView) {
    this.root = root;
    this.fragileCargoView = fragileCargoView;
    this.insuranceFeeView = insuranceFeeView;
    this.loadersCountContainer = loadersCountContainer;
    this.loadersIconView = loadersIconView;
    this.loadersCountText = loadersCountText;
    this.matterView = matterView;
    this.vehicleImageView = vehicleImageView;
    this.paymentText = paymentText;
    this.sendMoneyToView = sendMoneyToView;
    this.weightAndVehicleTypeView = weightAndVehicleTypeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
