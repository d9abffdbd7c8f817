/*
 * Holds the route-optimization row's title, subtitle and switch, plus the toggle_iframe and
 * bottom_padding views. inflate builds the tree from the layout and always passes it to bind. bind
 * checks the five views in field order before it builds the binding, so every public field is
 * non-null. getRoot returns the LinearLayout that was bound.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/** Binds res/layout/compose_order_route_optimization_fragment.xml. */
public final class ComposeOrderRouteOptimizationFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView routeOptimizationTitle;

  @NonNull
  public final TextView routeOptimizationSubtitle;

  @NonNull
  public final SwitchCompat routeOptimizationSwitch;

  @NonNull
  public final View toggleIframe;

  @NonNull
  public final View bottomPadding;

  private ComposeOrderRouteOptimizationFragmentBinding(LinearLayout rootView, TextView routeOptimizationTitle, TextView routeOptimizationSubtitle, SwitchCompat routeOptimizationSwitch, View toggleIframe, View bottomPadding) {
    this.rootView = rootView;
    this.routeOptimizationTitle = routeOptimizationTitle;
    this.routeOptimizationSubtitle = routeOptimizationSubtitle;
    this.routeOptimizationSwitch = routeOptimizationSwitch;
    this.toggleIframe = toggleIframe;
    this.bottomPadding = bottomPadding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComposeOrderRouteOptimizationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. It gains the view only when attachToParent is true,
    // and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.compose_order_route_optimization_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** A layout without one of the views throws NullPointerException. */
  @NonNull
  public static ComposeOrderRouteOptimizationFragmentBinding bind(@NonNull View rootView) {
    // findChildViewById searches the views under rootView and its result is cast to the local's
    // type. A view of another class under this id therefore throws ClassCastException instead of
    // reaching the null check below.
    TextView routeOptimizationTitle = ViewBindings.findChildViewById(rootView, R.id.route_optimization_title);
    if (routeOptimizationTitle == null) {
      // getResourceName gives the full name in the form package:id/entry, so the crash message
      // shows which id is absent.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.route_optimization_title));
    }
    TextView routeOptimizationSubtitle = ViewBindings.findChildViewById(rootView, R.id.route_optimization_subtitle);
    if (routeOptimizationSubtitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.route_optimization_subtitle));
    }
    // The checks stop at the first absent view, so when several are missing only the earliest in
    // this order is reported.
    SwitchCompat routeOptimizationSwitch = ViewBindings.findChildViewById(rootView, R.id.route_optimization_switch);
    if (routeOptimizationSwitch == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.route_optimization_switch));
    }
    View toggleIframe = ViewBindings.findChildViewById(rootView, R.id.toggle_iframe);
    if (toggleIframe == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toggle_iframe));
    }
    View bottomPadding = ViewBindings.findChildViewById(rootView, R.id.bottom_padding);
    if (bottomPadding == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bottom_padding));
    }
    // Only a LinearLayout root is accepted. Any other root class throws ClassCastException here,
    // and only after all five lookups have passed.
    return new ComposeOrderRouteOptimizationFragmentBinding((LinearLayout) rootView, routeOptimizationTitle, routeOptimizationSubtitle, routeOptimizationSwitch, toggleIframe, bottomPadding);
  }
}
