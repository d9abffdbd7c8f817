/*
 * One View.OnClickListener class serves many views of the order-details fragment. The int given at
 * construction decides which presenter handler a click runs. Each case asks the fragment for its
 * presenter at click time and calls one method, so the listener keeps no state beyond the id and
 * the fragment. Ids 0 to 15 map to specific actions, and any other id, negatives included, falls
 * to the courier-avatar handler. Case 15 first reads the binding's expandable layout to choose
 * between collapse and expand.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import android.view.View;

import com.zenberel.delivery.client.rearrange_address_ui.AppUtilsHelper;

public final class DetailOrderFragmentClickListener implements View.OnClickListener {
    public final int clickId;
    public final DetailOrderFragment fragment;

    /**
     * Arguments come fragment first, then id. Nothing checks that the id matches the view the
     * listener is attached to, so a wrong id silently runs another action.
     */
    public DetailOrderFragmentClickListener(DetailOrderFragment detailOrderFragment, int i) {
        this.clickId = i;
        this.fragment = detailOrderFragment;
    }

    @Override
    public final void onClick(View view) {
        int clickId = this.clickId;
        DetailOrderFragment fragment = this.fragment;
        switch (clickId) {
            case 0:
                {
                    AppUtilsHelper companion = DetailOrderFragment.Companion;
                    // The presenter is looked up through the fragment on every click; the listener
                    // never stores a presenter reference of its own.
                    fragment.getPresenter().onOrderIdClicked();
                    return;
                }
            case 1:
                {
                    AppUtilsHelper companion = DetailOrderFragment.Companion;
                    fragment.getPresenter().onPaymentStatusClick();
                    return;
                }
            case 2:
                {
                    AppUtilsHelper companion = DetailOrderFragment.Companion;
                    fragment.getPresenter().onAdditionalActionsClicked();
                    return;
                }
            case 3:
                {
                    AppUtilsHelper companion = DetailOrderFragment.Companion;
                    fragment.getPresenter().onRepeatClicked();
                    return;
                }
            case 4:
                {
                    AppUtilsHelper companion = DetailOrderFragment.Companion;
                    fragment.getPresenter().onWhatsAppClicked();
                    return;
                }
            case 5:
                {
                    AppUtilsHelper companion = DetailOrderFragment.Companion;
                    fragment.getPresenter().onCallClicked();
                    return;
                }
            case 6:
                {
                    AppUtilsHelper companion = DetailOrderFragment.Companion;
                    fragment.getPresenter().onCopyPhoneClicked();
                    return;
                }
            case 7:
                {
                    AppUtilsHelper companion = DetailOrderFragment.Companion;
                    fragment.getPresenter().onRateClicked();
                    return;
                }
            case 8:
                {
                    AppUtilsHelper companion = DetailOrderFragment.Companion;
                    fragment.getPresenter().onTipClicked();
                    return;
                }
            case 9:
                {
                    AppUtilsHelper companion = DetailOrderFragment.Companion;
                    fragment.getPresenter().onDownloadDocumentsClicked();
                    return;
                }
            case 10:
                {
                    AppUtilsHelper companion = DetailOrderFragment.Companion;
                    fragment.getPresenter().onShareTrackingLinkClicked();
                    return;
                }
            case 11:
                {
                    AppUtilsHelper companion = DetailOrderFragment.Companion;
                    fragment.getPresenter().tipsPopupClick();
                    return;
                }
            case 12:
                {
                    AppUtilsHelper companion = DetailOrderFragment.Companion;
                    fragment.getPresenter().tipsPopupCloseClick();
                    return;
                }
            case 13:
                {
                    AppUtilsHelper companion = DetailOrderFragment.Companion;
                    fragment.getPresenter().onSpeedUpSearchClicked();
                    return;
                }
            case 14:
                {
                    AppUtilsHelper companion = DetailOrderFragment.Companion;
                    fragment.getPresenter().onEditClicked();
                    return;
                }
            case 15:
                {
                    AppUtilsHelper companion = DetailOrderFragment.Companion;
                    // Toggles between the collapsed and expanded details block
                    if (fragment.getBinding().expandableLayout.isExpanded()) {
                        // Chosen from the layout's state at the moment of the click. The listener
                        // only reads that state and leaves any change to the presenter call.
                        fragment.getPresenter().onCollapseClicked();
                    } else {
                        fragment.getPresenter().onExpandClicked();
                    }
                    return;
                }
            // Catches 16 and every value outside 0 to 15; for example, clickId 99 still runs
            // onCourierAvatarClicked.
            default:
                fragment.getPresenter().onCourierAvatarClicked();
                return;
        }
    }
}
