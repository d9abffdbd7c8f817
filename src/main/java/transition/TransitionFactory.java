/*
 * Creates the Transition for a target and request; DEFAULT always creates instant ones.
 */
package transition;

import coil.request.h;

public interface TransitionFactory {
    public static final InstantTransitionFactory DEFAULT = new InstantTransitionFactory();

    Transition create(TransitionTarget target, h request);
}
