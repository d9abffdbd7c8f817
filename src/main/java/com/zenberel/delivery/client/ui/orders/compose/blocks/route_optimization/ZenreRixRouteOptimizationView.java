/*
 * Declares the seven calls the route optimization block exposes: show, hide and set state of the
 * dialog, toggle enablement, bottom padding, and the route state summary.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization;

import moxy.MvpView;

public interface ZenreRixRouteOptimizationView extends MvpView {

  void hideOptimizationDialog();

  void displayOptimizationDialog();

  void setOptimizationToggleEnabled(boolean enabled);

  void hideBottomPadding();

  void showBottomPadding();

  void displayRouteOptimizationState(String title, String subtitle, boolean optimized);

  void displayOptimizationDialogState(RouteOptimizationState state);

}
