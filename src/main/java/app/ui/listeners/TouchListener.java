/*
 * Returns true for every event whatever kind holds, so the view's own onTouchEvent never receives
 * the touch.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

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
        // Kind 2 and all other kinds behave alike.
        switch (kind) {
            case 2:
                return true;
            default:
                return true;
        }
    }
}
