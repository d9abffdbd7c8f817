package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.TextView;

import app.ui.IndicatorViewController;

/**
 * Ends an animated caption change of IndicatorViewController: shows the incoming caption when the
 * animation starts and, at its end, records toState, hides the outgoing caption (dropping error
 * text) and settles the incoming one.
 */
public final class StateAnimatorListener extends AnimatorListenerAdapter {
    public final IndicatorViewController controller;
    public final int toState;
    public final TextView hideView;
    public final int fromState;
    public final TextView showView;
    public final int kind;

    public StateAnimatorListener(IndicatorViewController controller, int toState, TextView hideView, int fromState, TextView showView, int kind) {
        this.controller = controller;
        this.toState = toState;
        this.hideView = hideView;
        this.fromState = fromState;
        this.showView = showView;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (showView != null) {
            showView.setVisibility(0);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        controller.displayedState = toState;
        controller.captionAnimator = null;
        if (hideView != null) {
            // INVISIBLE keeps the caption's space, as on the instant path.
            hideView.setVisibility(4);
            if (fromState == 1 && controller.errorView != null) {
                controller.errorView.setText((CharSequence) null);
            }
        }
        if (showView != null) {
            showView.setTranslationY(0.0f);
            showView.setAlpha(1.0f);
        }
    }
}
