package com.zenberel.delivery.client.ui.profile.flow;

import app.nav.Named;

/**
 * Passed to ProfileFlowViewModel by ProfileFlowFactory; it opens the screens that MainActivity's profile links lead to.
 */
public interface ProfileFlow {
    Named editProfile();

    Named notificationCenter();

    Named referralProgram(String title, String url);

    Named subscriptionPlan(String title, String url);

    Named topUp();
}
