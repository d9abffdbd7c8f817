package app.common.contract;

import android.view.KeyEvent;

/** Where KeyDispatchDelegate hands a key event: true when it consumed it. */
public interface KeyEventHost {
    boolean handleKeyEvent(KeyEvent event);
}
