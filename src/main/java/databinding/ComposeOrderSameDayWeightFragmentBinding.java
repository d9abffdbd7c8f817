/*
 * Binds the same-day weight section: a container, the weight text and its error text, and a
 * vehicle-type row with a name and an icon. inflate builds the layout's view tree and always hands
 * it to bind. bind resolves the six views one by one and throws on the first absent id, so a
 * finished binding holds all six. getRoot returns the bound LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/** Binds res/layout/compose_order_same_day_weight_fragment.xml. */
public final class ComposeOrderSameDayWeightFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView weightView;

  @NonNull
  public final TextView weightErrorView;

  @NonNull
  public final LinearLayout vehicleTypeLayout;

  @NonNull
  public final TextView vehicleTypeNameView;

  @NonNull
  public final ImageView vehicleTypeIconView;

  private ComposeOrderSameDayWeightFragmentBinding(LinearLayout rootView, LinearLayout container, TextView weightView, TextView weightErrorView, LinearLayout vehicleTypeLayout, TextView vehicleTypeNameView, ImageView vehicleTypeIconView) {
    this.rootView = rootView;
    this.container = container;
    this.weightView = weightView;
    this.weightErrorView = weightErrorView;
    this.vehicleTypeLayout = vehicleTypeLayout;
    this.vehicleTypeNameView = vehicleTypeNameView;
    this.vehicleTypeIconView = vehicleTypeIconView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComposeOrderSameDayWeightFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent provide layout params without adding the view. attachToParent then
    // adds it explicitly, and throws NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.compose_order_same_day_weight_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComposeOrderSameDayWeightFragmentBinding bind(@NonNull View rootView) {
    // Each lookup's result is cast to the local's type. For example, a TextView carrying the
    // container id throws ClassCastException here rather than failing the null check.
    LinearLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
    if (container == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.container));
    }
    TextView weightView = ViewBindings.findChildViewById(rootView, R.id.weight_view);
    if (weightView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.weight_view));
    }
    TextView weightErrorView = ViewBindings.findChildViewById(rootView, R.id.weight_error_view);
    if (weightErrorView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.weight_error_view));
    }
    // vehicle_type_layout and the name and icon views below are each looked up from rootView, not
    // from inside this layout. Each of them only has to exist somewhere under the root.
    LinearLayout vehicleTypeLayout = ViewBindings.findChildViewById(rootView, R.id.vehicle_type_layout);
    if (vehicleTypeLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.vehicle_type_layout));
    }
    TextView vehicleTypeNameView = ViewBindings.findChildViewById(rootView, R.id.vehicle_type_name_view);
    if (vehicleTypeNameView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.vehicle_type_name_view));
    }
    ImageView vehicleTypeIconView = ViewBindings.findChildViewById(rootView, R.id.vehicle_type_icon_view);
    if (vehicleTypeIconView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.vehicle_type_icon_view));
    }
    // The cast of rootView to LinearLayout happens last, so a wrong root type shows up only after
    // every id has been found.
    return new ComposeOrderSameDayWeightFragmentBinding((LinearLayout) rootView, container, weightView, weightErrorView, vehicleTypeLayout, vehicleTypeNameView, vehicleTypeIconView);
  }
}
