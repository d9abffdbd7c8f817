package com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization;

import android.view.View;

import app.callbacks.TargetCallback;

/**
 * One listener class serves several dialog buttons; caseIndex picks the action taken on click.
 */
public final class OptimizeRouteDialogClickListener implements View.OnClickListener {
    public final OptimizeRouteProgressDialogFragment fragment;
    public final int caseIndex;

    public OptimizeRouteDialogClickListener(OptimizeRouteProgressDialogFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (caseIndex) {
            case 0:
                // Cancel reaches the owning fragment's presenter through textStyle; when it is
                // null the click does nothing.
                TargetCallback textStyle = fragment.textStyle;
                if (textStyle != null) {
                    ZenreRixRouteOptimizationFragment cancelFragment = (ZenreRixRouteOptimizationFragment) textStyle.target;
                    ZenreRixRouteOptimizationFragment.Companion cancelCompanion = ZenreRixRouteOptimizationFragment.Companion;
                    cancelFragment.getPresenter().onCancelOptimizationClicked();
                }
                return;
            // Cases 1 through 4 only dismiss this dialog without notifying the presenter.
            case 1:
                TargetCallback textStyle1 = fragment.textStyle;
                fragment.dismiss();
                return;
            case 2:
                TargetCallback textStyle2 = fragment.textStyle;
                fragment.dismiss();
                return;
            case 3:
                TargetCallback textStyle3 = fragment.textStyle;
                fragment.dismiss();
                return;
            case 4:
                TargetCallback textStyle4 = fragment.textStyle;
                fragment.dismiss();
                return;
            // Any other index means retry; like cancel, it is skipped when textStyle is null.
            default:
                TargetCallback textStyle5 = fragment.textStyle;
                if (textStyle5 != null) {
                    ZenreRixRouteOptimizationFragment retryFragment = (ZenreRixRouteOptimizationFragment) textStyle5.target;
                    ZenreRixRouteOptimizationFragment.Companion retryCompanion = ZenreRixRouteOptimizationFragment.Companion;
                    retryFragment.getPresenter().onRetryOptimizationClicked();
                }
        }
    }
}
