/*
 * Delivers the request's drawable to the target with no animation. An m_2's a goes to onSuccess, a
 * c_2's a goes to onError, and any other h subtype throws NoWhenBranchMatchedException.
 */
package transition;

import coil.request.c_2;
import coil.request.h;
import coil.request.m_2;

import kotlin.NoWhenBranchMatchedException;

public final class InstantTransition implements Transition {
    public final h request;
    public final TransitionTarget target;

    public InstantTransition(TransitionTarget target, h request) {
        this.target = target;
        this.request = request;
    }

    @Override
    public final void transition() {
        h request = this.request;
        boolean success = request instanceof m_2;
        TransitionTarget transitionTarget = this.target;
        if (success) {
            transitionTarget.onSuccess(((m_2) request).a);
        } else {
            if (!(request instanceof c_2)) {
                throw new NoWhenBranchMatchedException();
            }
            transitionTarget.onError(((c_2) request).a);
        }
    }
}
