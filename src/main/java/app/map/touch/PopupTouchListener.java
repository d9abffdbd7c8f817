/*
 * kind sets the target's type: 0 expects a MapOverlayItem and any other value a PopupListWindow. A
 * mismatch fails with ClassCastException on the first touch.
 */
package app.map.touch;

import app.popup.PopupListWindow;
import app.popup.PopupResizeRunnable;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Shared touch listener: closes a map overlay on release, or schedules/cancels
 * the popup resize task for touches inside the popup.
 */
public final class PopupTouchListener implements View.OnTouchListener {

    public final int kind;
    public final Object target;

    public PopupTouchListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (kind) {
            case 0:
                // Action 1 is ACTION_UP. Returning true for every event consumes the whole
                // gesture.
                if (motionEvent.getAction() == 1) {
                    ((MapOverlayItem) target).detach();
                }
                return true;
            default:
                PopupListWindow popupList = (PopupListWindow) target;
                PopupResizeRunnable resizeRunnable = popupList.resizeRunnable;
                Handler handler = popupList.handler;
                PopupWindow popupWindow = popupList.popup;
                int action = motionEvent.getAction();
                int x = (int) motionEvent.getX();
                int y = (int) motionEvent.getY();
                // A down (0) inside the showing popup queues the resize task 250 ms later. Bounds
                // are half-open, so on a 300 x 200 popup (299, 199) qualifies and (300, 10) does
                // not.
                if (action == 0 && popupWindow != null && popupWindow.isShowing() && x >= 0 && x < popupWindow.getWidth() && y >= 0 && y < popupWindow.getHeight()) {
                    handler.postDelayed(resizeRunnable, 250L);
                    return false;
                }
                if (action != 1) {
                    return false;
                }
                // Only an up (1) removes the pending task, so a release within 250 ms cancels it.
                // Every event returns false, so the view still handles it.
                handler.removeCallbacks(resizeRunnable);
                return false;
        }
    }
}
