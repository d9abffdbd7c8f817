/*
 * Wraps delivery_interval_item rows. inflate creates the row and passes it to bind, which finds
 * the title TextView and builds the binding with kind 0. The public constructor also lets callers
 * wrap a row that was built elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/** Binds res/layout/delivery_interval_item.xml. */
public final class DeliveryIntervalItemBinding implements ViewBinding {
  @NonNull
  private final ViewGroup rootView;

  @NonNull
  public final TextView title;

  /** kind 0: a booking_delivery_interval_item row, whose root is a ConstraintLayout. */
  public DeliveryIntervalItemBinding(ViewGroup rootView, TextView title, int kind) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryIntervalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards makes sure bind gets the row itself, not the
    // parent that attachToParent would otherwise return.
    View root = inflater.inflate(R.layout.delivery_interval_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** A layout without one of the views throws NullPointerException. */
  @NonNull
  public static DeliveryIntervalItemBinding bind(@NonNull View rootView) {
    TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
    if (title == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title));
    }
    // The root is cast to ViewGroup, so a layout whose root is a plain View fails with
    // ClassCastException here.
    return new DeliveryIntervalItemBinding((ViewGroup) rootView, title, 0);
  }
}
