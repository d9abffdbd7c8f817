/*
 * Animator listener whose end action depends on kind. Kind 0 runs only the base callback. Any
 * other value detaches the owner's parent view from its grandparent, which takes the owner out of
 * the hierarchy with it.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public final int kind;
    public final CourierInstructionsViewState owner;

    public AnimatorEndListener(CourierInstructionsViewState owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 0:
                super.onAnimationEnd(animation);
                owner.getClass();
                break;
            default:
                super.onAnimationEnd(animation);
                // Removes the owner's wrapping parent from its own parent.
                View viewParent = (ViewGroup) owner.getParent();
                // Nothing is removed if the owner has no parent or that parent is already
                // detached, so a repeat call after removal does nothing.
                if (viewParent != null) {
                    ViewGroup grandParent = (ViewGroup) viewParent.getParent();
                    if (grandParent != null) {
                        grandParent.removeView(viewParent);
                        break;
                    }
                }
        }
    }

}
