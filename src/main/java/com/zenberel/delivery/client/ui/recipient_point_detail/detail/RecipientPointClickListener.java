/*
 * One listener class serves several views of DetailRecipientPointFragment, and the id chosen at
 * construction picks the presenter call. Id 0 is WhatsApp, 1 is call, 2 is copy phone, 3 toggles
 * the order info, and any other id handles the courier avatar.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail;

import android.view.View;

import com.zenberel.delivery.client.profile_ui.account_delete.MiscUtils;

public final class RecipientPointClickListener implements View.OnClickListener {
    public final int id;
    public final DetailRecipientPointFragment fragment;

    public RecipientPointClickListener(DetailRecipientPointFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.id) {
            case 0: {
                this.fragment.getPresenter().onWhatsAppClicked();
                break;
            }
            case 1: {
                this.fragment.getPresenter().onCallClicked();
                break;
            }
            case 2: {
                this.fragment.getPresenter().onCopyPhoneClicked();
                break;
            }
            case 3: {
                // The toggle reads the expandable order info's state at click time. When it is
                // expanded, the click asks the presenter to collapse; otherwise it asks to expand.
                if (this.fragment.getBinding().expandableOrderInfo.isExpanded()) {
                    this.fragment.getPresenter().onCollapseClicked();
                } else {
                    this.fragment.getPresenter().onExpandClicked();
                }
                break;
            }
            // Any id outside 0 to 3 arrives here, so an unexpected id still calls the courier
            // avatar handler.
            default:
                this.fragment.getPresenter().onCourierAvatarClicked();
                break;
        }
    }
}
