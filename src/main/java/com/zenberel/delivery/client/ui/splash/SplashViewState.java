/*
 * Sits in front of the attached splash views and routes each proceedToMain call through Moxy's
 * command queue before any view gets it.
 */
package com.zenberel.delivery.client.ui.splash;

import moxy.viewstate.MvpViewState;

public final class SplashViewState extends MvpViewState<com.zenberel.delivery.client.ui.splash.SplashView> implements com.zenberel.delivery.client.ui.splash.SplashView
{
    @Override
    public final void proceedToMain(boolean shouldSkipOnboarding)
    {
        SplashView$$State$ProceedToMainCommand proceedToMainCommand = new SplashView$$State$ProceedToMainCommand(this, shouldSkipOnboarding);
        // The command is recorded before the view check, so its strategy can keep it for a view
        // that attaches later.
        viewCommands.beforeApply(proceedToMainCommand);

        // With no view attached the method returns here, so afterApply is not reached and the
        // recorded command stays as it is.
        if (hasNotView()) {
            return;
        }

        for (SplashView view : views) {
            view.proceedToMain(shouldSkipOnboarding);
        }
        // afterApply runs only after every attached view has received the call.
        viewCommands.afterApply(proceedToMainCommand);
    }
}
