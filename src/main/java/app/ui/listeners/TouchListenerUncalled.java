// TouchListener's kinds that no caller in this app builds (0, 1, default); callers build only 2.
// Moved here unchanged from TouchListener.java; out of the build (README)
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;
import com.zenberel.delivery.client.payment_system_ui.MultiUseHelper;
import com.zenberel.delivery.client.profile_ui.account_delete.MiscUtils;
import com.zenberel.delivery.client.ui.orders.details.map.DetailOrderMapFlowFragment;
import com.zenberel.delivery.client.ui.recipient_point_detail.map.DetailRecipientPointMapFlowFragment;
import io.jaldafen.android.presentation.mvp.popup.view.PopUpActivity;

abstract class TouchListenerUncalled {
    public int kind;

    public final Object uncalledKinds(View view, MotionEvent motionEvent) {
        switch (kind) {
            case 0:
                return PopUpActivity.sd(view, motionEvent);
            case 1:
                return PopUpDialog.forwardTouch(view, motionEvent);
            default:
                MultiUseHelper multiUseHelper = DetailRecipientPointMapFlowFragment.DEFAULT_FACTORY;
                return true;
        }
    }
}
