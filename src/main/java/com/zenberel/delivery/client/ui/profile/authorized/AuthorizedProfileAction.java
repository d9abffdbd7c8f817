/*
 * Implements an RxJava Action whose behaviour is fixed by the id given at construction. Id 0 sends
 * a logout event to analytics when run. Every other id does nothing.
 */
package com.zenberel.delivery.client.ui.profile.authorized;

import app.analytics.Analytics;
import app.analytics.events.LogoutEvent;

import io.reactivex.functions.Action;

public final class AuthorizedProfileAction implements Action {
    public final int id;

    public AuthorizedProfileAction(int id) {
        this.id = id;
    }

    private final void noop() {}

    @Override // io.reactivex.functions.Action
    public final void run() {
        switch (this.id) {
            case 0:
                Analytics.trackEvent(LogoutEvent.INSTANCE);
                break;
            case 2:
                break;
            default:
                break;
        }
    }
}
