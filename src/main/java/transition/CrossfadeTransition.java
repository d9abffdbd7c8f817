/*
 * Builds a FadingDrawable from the target's current drawable to the drawable from request.a(),
 * using the scale from request.b().w and the configured duration. It hands the result to onSuccess
 * for an m_2 request or to onError for a c_2 request; any other request type throws
 * NoWhenBranchMatchedException.
 */
package transition;

import android.graphics.drawable.Drawable;

import coil.request.c_2;
import coil.request.h;
import coil.request.m_2;
import coil.size.Scale;

import drawable.FadingDrawable;

import kotlin.NoWhenBranchMatchedException;

public final class CrossfadeTransition implements Transition {
    public final int durationMillis;
    public final h request;
    public final TransitionTarget target;

    public CrossfadeTransition(TransitionTarget target, h request, int durationMillis) {
        this.target = target;
        this.request = request;
        this.durationMillis = durationMillis;
        // The check runs after assignment, so a non-positive duration throws before the object can
        // be used.
        if (durationMillis <= 0) {
            throw new IllegalArgumentException("durationMillis must be > 0.");
        }
    }

    @Override
    public final void transition() {
        TransitionTarget transitionTarget = this.target;
        Drawable drawable = transitionTarget.getDrawable();
        h request = this.request;
        Drawable resultDrawable = request.a();
        Scale scale = request.b().w;
        boolean success = request instanceof m_2;
        boolean fadeStart = true;
        // fadeStart is passed as false only for an m_2 request whose g is true.
        if (success && ((m_2) request).g) {
            fadeStart = false;
        }
        FadingDrawable crossfadeDrawable = new FadingDrawable(drawable, resultDrawable, scale, this.durationMillis, fadeStart);
        if (success) {
            transitionTarget.onSuccess(crossfadeDrawable);
        } else {
            if (!(request instanceof c_2)) {
                throw new NoWhenBranchMatchedException();
            }
            transitionTarget.onError(crossfadeDrawable);
        }
    }
}
