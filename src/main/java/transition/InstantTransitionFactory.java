/*
 * Always creates an InstantTransition; all instances are equal and share a hash taken from the
 * class, which keeps equals and hashCode consistent.
 */
package transition;

import coil.request.h;

public final class InstantTransitionFactory implements TransitionFactory {
    @Override
    public final Transition create(TransitionTarget target, h request) {
        return new InstantTransition(target, request);
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof InstantTransitionFactory;
    }

    @Override
    public final int hashCode() {
        return InstantTransitionFactory.class.hashCode();
    }
}
