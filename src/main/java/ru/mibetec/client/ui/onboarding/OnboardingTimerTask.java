/*
 * Performs one of two timed onboarding actions on the presenter, chosen by mode. Mode 0 logs the
 * visible page as shown. Any other mode scrolls one page forward and re-arms the next page timer
 * unless the page was the last one.
 */
package ru.mibetec.client.ui.onboarding;

import java.util.TimerTask;

public final class OnboardingTimerTask extends TimerTask {

    public OnboardingTimerTask(OnboardingPresenter onboardingPresenter, int mode) {
        this.mode = mode;
        this.presenter = onboardingPresenter;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                OnboardingPresenter onboardingPresenter = presenter;
                onboardingPresenter.logScreenShown(onboardingPresenter.visiblePosition);
                return;
            }
            default: {
                OnboardingPresenter onboardingPresenter = presenter;
                // The position is read once, before the scroll, so the check below uses the page
                // that was visible when the timer fired.
                int position = onboardingPresenter.visiblePosition;
                onboardingPresenter.getViewState().smoothScrollToPosition(position + 1);
                // With itemCount 4, a timer firing at position 2 scrolls toward 3 and re-arms. One
                // firing at position 3 ends the chain, because no new timer is set.
                if (position != onboardingPresenter.itemCount - 1) {
                    onboardingPresenter.setNextPageTimer();
                    return;
                }
                return;
            }
        }
    }

    public final int mode;

    public final OnboardingPresenter presenter;

}
