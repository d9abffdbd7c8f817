/*
 * Handles clicks in the optimize-route progress dialog and picks the action from caseIndex, which
 * is fixed at construction. Index 0 sends a cancel to the presenter of the route optimization
 * fragment stored as ownerCallback's target. Indices 1 to 4 dismiss the dialog, and any other
 * index sends a retry to that same presenter.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization;

import android.view.View;

import app.callbacks.TargetCallback;

public final class OptimizeRouteDialogClickListener implements View.OnClickListener {
    public final OptimizeRouteProgressDialogFragment fragment;
    /**
     * Selects the branch in onClick. Any value outside 0 to 4, negative ones included, takes the
     * retry path.
     */
    public final int caseIndex;

    public OptimizeRouteDialogClickListener(OptimizeRouteProgressDialogFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (caseIndex) {
            case 0:
                // Cancel reaches the owning fragment's presenter through ownerCallback; when it is
                // null the click does nothing.
                TargetCallback ownerCallback = fragment.ownerCallback;
                if (ownerCallback != null) {
                    // The cast expects the callback target to be a
                    // ZenreRixRouteOptimizationFragment; a target of any other type throws
                    // ClassCastException here.
                    ZenreRixRouteOptimizationFragment cancelFragment = (ZenreRixRouteOptimizationFragment) ownerCallback.target;
                    ZenreRixRouteOptimizationFragment.Companion cancelCompanion = ZenreRixRouteOptimizationFragment.Companion;
                    cancelFragment.getPresenter().onCancelOptimizationClicked();
                }
                return;
            case 1:
                TargetCallback ownerCallback1 = fragment.ownerCallback;
                // Cases 1 to 4 all behave the same way: they close the dialog and do not notify
                // the presenter.
                fragment.dismiss();
                return;
            case 2:
                TargetCallback ownerCallback2 = fragment.ownerCallback;
                fragment.dismiss();
                return;
            case 3:
                TargetCallback ownerCallback3 = fragment.ownerCallback;
                fragment.dismiss();
                return;
            case 4:
                TargetCallback ownerCallback4 = fragment.ownerCallback;
                fragment.dismiss();
                return;
            // Any other index means retry; like cancel, it is skipped when ownerCallback is null.
            default:
                TargetCallback ownerCallback5 = fragment.ownerCallback;
                if (ownerCallback5 != null) {
                    // This cast has the same requirement as the cancel path: the target must be
                    // the route optimization fragment.
                    ZenreRixRouteOptimizationFragment retryFragment = (ZenreRixRouteOptimizationFragment) ownerCallback5.target;
                    ZenreRixRouteOptimizationFragment.Companion retryCompanion = ZenreRixRouteOptimizationFragment.Companion;
                    retryFragment.getPresenter().onRetryOptimizationClicked();
                }
        }
    }
}
