/*
 * Hosts panel content, sending key events to the PanelHost before normal dispatch and closing the
 * host's feature-0 panel on touches that land outside. Both paths use the host given at
 * construction.
 */
package app.common.contract;

import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.ContentFrameLayout;

/**
 * Panel content layout that forwards key events to its host and closes the
 * panel when touched outside its bounds.
 */
public final class ActionModeContentLayout extends ContentFrameLayout {

    public final PanelHost host;

    public ActionModeContentLayout(PanelHost host, ContextThemeWrapper context) {
        super(context, null);
        this.host = host;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Normal view dispatch runs only when the host returns false.
        return host.dispatchKeyEvent(event) || super.dispatchKeyEvent(event);
    }

    @Override
    public final void setBackgroundResource(int resid) {
        setBackgroundDrawable(AppCompatResources.getDrawable(getContext(), resid));
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN (0) is checked. With 5 pixels of slack, a down at x = -3 still counts
        // as inside, while x = -6 or x = width + 6 closes the panel and consumes the event.
        if (ev.getAction() == 0) {
            int x = (int) ev.getX();
            int y = (int) ev.getY();
            if (x < -5 || y < -5 || x > getWidth() + 5 || y > getHeight() + 5) {
                PanelHost windowManagerHost = host;
                PanelState panelState = windowManagerHost.getPanelState(0);
                windowManagerHost.closePanel(panelState, true);
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
