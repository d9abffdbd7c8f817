/*
 * Lets KeyEventDispatcher treat a KeyEventHost as its component. The dispatcher's super-dispatch
 * step calls host.handleKeyEvent and returns its result unchanged.
 */
package app.common.contract;

import android.view.KeyEvent;

import androidx.core.view.KeyEventDispatcher;

public final class KeyDispatchDelegate implements KeyEventDispatcher.Component {
    public final KeyEventHost host;

    public KeyDispatchDelegate(KeyEventHost host) {
        this.host = host;
    }

    @Override
    public final boolean superDispatchKeyEvent(KeyEvent event) {
        return host.handleKeyEvent(event);
    }
}
