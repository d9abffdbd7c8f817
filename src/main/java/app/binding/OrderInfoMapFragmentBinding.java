/*
 * Binds the order info map screen, exposing a side legend container and a floating action button
 * under a FrameLayout root. inflate inflates the layout against the parent, attaches it only when
 * asked and passes the root to bind. bind resolves both views before building the object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenberel.delivery.client.R;

/** Binds res/layout/order_info_map_fragment.xml. */
public final class OrderInfoMapFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout sideAddressLegendLl;

  @NonNull
  public final FloatingActionButton buttonFab;

  private OrderInfoMapFragmentBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout sideAddressLegendLl, @NonNull FloatingActionButton buttonFab) {
    this.rootView = rootView;
    this.sideAddressLegendLl = sideAddressLegendLl;
    this.buttonFab = buttonFab;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * There is no single-argument overload; a null parent is allowed only when attachToParent is
   * false.
   */
  @NonNull
  public static OrderInfoMapFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_info_map_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderInfoMapFragmentBinding bind(@NonNull View rootView) {
    LinearLayout sideAddressLegendLl = ViewBindings.findChildViewById(rootView, R.id.side_address_legend_ll);
    FloatingActionButton buttonFab = ViewBindings.findChildViewById(rootView, R.id.button_fab);
    // Both views are looked up before this single check. The message names the layout, not the
    // missing id, so it reads the same whether one or both views are absent.
    if (sideAddressLegendLl == null || buttonFab == null) {
      throw new NullPointerException("Missing required view in order_info_map_fragment");
    }
    return new OrderInfoMapFragmentBinding((FrameLayout) rootView, sideAddressLegendLl, buttonFab);
  }
}
