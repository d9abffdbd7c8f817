/*
 * ChangeListener that only stores the ListenerActivity it is given, with no behaviour of its own.
 */
package app.wrap;

import app.core.ChangeListener;

public final class DelegatingWrapper implements ChangeListener {

    public final ListenerActivity delegate;

    public DelegatingWrapper(ListenerActivity delegate) {
        this.delegate = delegate;
    }
}
