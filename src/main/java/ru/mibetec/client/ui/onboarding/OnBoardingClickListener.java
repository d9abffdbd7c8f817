/*
 * Routes a click on an onboarding button to the fragment's presenter, using an action code that is
 * fixed when the listener is built. Skip and accept also post a result to the parent fragment
 * manager, carrying SKIP or CREATE_ORDER. A receiver must register for the key
 * "OnBoardingFragmentResult" to get it. Next and back only notify the presenter.
 */
package ru.mibetec.client.ui.onboarding;

import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;

import kotlin.Pair;

public final class OnBoardingClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        // The presenter is always told first, so its handling runs before the parent receives any
        // result.
        switch (action) {
            case 0: {
                fragment.getPresenter().onSkipClicked();
                FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                Pair[] pairs = new Pair[1];
                pairs[0] = new Pair<>("OnBoardingFragmentResult", OnBoardingFragmentResult.SKIP);
                // The same string is both the request key and the bundle key, so the receiver
                // reads the value under the key it registered for.
                parentFragmentManager.setFragmentResult("OnBoardingFragmentResult", BundleKt.bundleOf(pairs));
                break;
            }
            case 1:
                fragment.getPresenter().onNextClicked();
                break;
            case 2:
                fragment.getPresenter().onBackClicked();
                break;
            case 3: {
                fragment.getPresenter().onAcceptClicked();
                FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                Pair[] pairs = new Pair[1];
                pairs[0] = new Pair<>("OnBoardingFragmentResult", OnBoardingFragmentResult.CREATE_ORDER);
                parentFragmentManager.setFragmentResult("OnBoardingFragmentResult", BundleKt.bundleOf(pairs));
                break;
            }
            // Any code outside 0 to 3 lands here and behaves exactly like accept (code 3).
            default: {
                fragment.getPresenter().onAcceptClicked();
                FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                Pair[] pairs = new Pair[1];
                pairs[0] = new Pair<>("OnBoardingFragmentResult", OnBoardingFragmentResult.CREATE_ORDER);
                parentFragmentManager.setFragmentResult("OnBoardingFragmentResult", BundleKt.bundleOf(pairs));
                break;
            }
        }
    }

    public OnBoardingClickListener(OnBoardingFragment onBoardingFragment, int action) {
        this.action = action;
        this.fragment = onBoardingFragment;
    }

    /**
     * 0 is skip, 1 is next, 2 is back, and 3 or any other value is accept.
     */
    public final int action;

    public final OnBoardingFragment fragment;

}
