/*
 * Routes a click on the About screen either to back navigation or to one presenter handler, chosen
 * by the action code fixed at construction.
 */
package com.zenberel.delivery.client.ui.about;

import android.view.View;

public final class AboutClickListener implements View.OnClickListener {

    public final int action;

    public final AboutFragment fragment;

    public AboutClickListener(AboutFragment aboutFragment, int action) {
        this.action = action;
        this.fragment = aboutFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AboutFragment aboutFragment = this.fragment;
        // Codes 0 to 3 mean back, about-service, EULA and privacy policy. Any other value,
        // negative ones included, falls to the default branch and reports a problem.
        switch (this.action) {
            case 0:
                aboutFragment.requireActivity().onBackPressed();
                return;
            case 1:
                aboutFragment.getPresenter().aboutServiceButtonClicked();
                return;
            case 2:
                aboutFragment.getPresenter().eulaButtonClicked();
                return;
            case 3:
                aboutFragment.getPresenter().privacyPolicyButtonClicked();
                return;
            default:
                aboutFragment.getPresenter().reportProblemButtonClicked();
                return;
        }
    }
}
