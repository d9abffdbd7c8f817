package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.zenberel.delivery.client.payment_system_ui.MultiUseHelper;
import com.zenberel.delivery.client.profile_ui.account_delete.MiscUtils;
import com.zenberel.delivery.client.ui.orders.details.map.DetailOrderMapFlowFragment;
import com.zenberel.delivery.client.ui.recipient_point_detail.map.DetailRecipientPointMapFlowFragment;

import io.jaldafen.android.presentation.mvp.popup.view.PopUpActivity;

/**
 * Shared touch listener; the map-fragment variants consume every touch.
 */
public final class TouchListener implements View.OnTouchListener {

    public final int kind;

    public TouchListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Kinds 0 and 1 return the target's own result. Kind 2 and every other value return true,
        // consuming each touch so it never reaches views below.
        switch (kind) {
            case 0:
                return PopUpActivity.sd(view, motionEvent);
            case 1:
                return PopUpDialog.forwardTouch(view, motionEvent);
            case 2:
                // Reading a static field initializes its class if needed; the result does not
                // depend on it.
                MiscUtils _getEmptyTag = DetailOrderMapFlowFragment.emptyTag;
                return true;
            default:
                MultiUseHelper multiUseHelper = DetailRecipientPointMapFlowFragment.DEFAULT_FACTORY;
                return true;
        }
    }
}
