package com.zenberel.delivery.client.ui.profile.flow;

import com.github.terrakok.cicerone.Screen;

/**
 * Passed to ProfileFlowViewModel by ProfileFlowFactory; it opens the screens that MainActivity's profile links lead to.
 */
public interface ProfileFlow {
    Screen editProfile();

    Screen notificationCenter();

    Screen referralProgram(String title, String url);

    Screen subscriptionPlan(String title, String url);

    Screen topUp();
}
