/*
 * Moxy view state for the survey step. The presenter calls these view methods on this object,
 * which wraps each call in a command, hands it to the command queue and forwards it to every
 * attached view. When no view is attached, the command only stays queued, so it can be replayed
 * under its strategy once a view attaches. All five methods follow the same four steps in the same
 * order.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.survey;

import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;

public final class RegistrationSurveyViewState extends MvpViewState implements RegistrationSurveyView {
    @Override
    public void resumeUserInteraction() {
        ViewCommand command = new RegistrationSurveyView$$State$ResumeUserInteractionCommand(this);
        // beforeApply must run before the early return; otherwise a call made while no view is
        // attached would be lost instead of queued.
        this.viewCommands.beforeApply(command);
        // With no attached view, afterApply is skipped as well, so one-shot commands stay queued
        // until a view consumes them.
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            RegistrationSurveyView view = (RegistrationSurveyView) iterator.next();
            view.resumeUserInteraction();
        }

        // Runs after delivery so the command's strategy can drop it; the tag strategy used here
        // keeps it queued for replay.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void blockUserInteraction() {
        ViewCommand command = new RegistrationSurveyView$$State$BlockUserInteractionCommand(this);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            RegistrationSurveyView view = (RegistrationSurveyView) iterator.next();
            view.blockUserInteraction();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showSurvey(int index, String title, String description) {
        // Arguments go into the command as title, description, index, while views receive them as
        // index, title, description.
        ViewCommand command = new RegistrationSurveyView$$State$ShowSurveyCommand(this, title, description, index);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            RegistrationSurveyView view = (RegistrationSurveyView) iterator.next();
            view.showSurvey(index, title, description);
        }

        // For this one-shot command, afterApply removes it from the queue, so a view attached
        // later does not see the survey again.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void setFabButtonState(FabButtonState buttonState) {
        // Each call replaces the previously queued FAB state for replay, while attached views
        // still receive every state in order.
        ViewCommand command = new RegistrationSurveyView$$State$SetFabButtonStateCommand(this, buttonState);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            RegistrationSurveyView view = (RegistrationSurveyView) iterator.next();
            view.setFabButtonState(buttonState);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showErrorMessage(String text) {
        ViewCommand command = new RegistrationSurveyView$$State$ShowErrorMessageCommand(this, text);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            RegistrationSurveyView view = (RegistrationSurveyView) iterator.next();
            view.showErrorMessage(text);
        }

        this.viewCommands.afterApply(command);
    }
}
