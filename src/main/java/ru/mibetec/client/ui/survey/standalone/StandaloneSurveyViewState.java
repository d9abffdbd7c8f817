/*
 * Acts as the Moxy view state for the standalone survey screen: each StandaloneSurveyView call
 * from the presenter becomes a command object, is registered with the inherited viewCommands
 * queue, and is then forwarded to each attached view in the inherited views collection. All
 * eighteen methods follow the same order: build the command from the arguments, call beforeApply,
 * return early when no view is attached, and otherwise call the same method on each view and
 * finish with afterApply. Recording the command before delivery lets the queue replay it to a view
 * that attaches later, according to that command's strategy.
 */
package ru.mibetec.client.ui.survey.standalone;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;

public final class StandaloneSurveyViewState extends MvpViewState implements StandaloneSurveyView {
    
    @Override
    public final void showActionProgress() {
        // The command is built before any view is touched, so the call exists as a record even
        // when nothing is attached yet.
        StandaloneSurveyView$$State$ShowActionProgressCommand command = new StandaloneSurveyView$$State$ShowActionProgressCommand(this);
        // beforeApply hands the command to the queue, whose strategy decides how it is kept
        // relative to earlier commands. It must run before the early return, or a call made while
        // no view is attached would leave no trace.
        this.viewCommands.beforeApply(command);
        // With no attached view the method stops here and skips afterApply, so the queued command
        // stays in place for the next view that attaches.
        if (this.hasNotView()) {
            return;
        } else {
            // Delivers the call to every attached view in the collection's iteration order. With a
            // single attached view this is one call.
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                StandaloneSurveyView view = (StandaloneSurveyView)iterator.next();
                view.showActionProgress();
            }

            // afterApply runs only after every view has received the call, which lets the
            // command's strategy remove it from the queue once it has been delivered.
            this.viewCommands.afterApply(command);
        }
    }

   
    @Override
    public final void setBackButtonVisible(boolean backButtonVisible) {
        // The boolean is stored in the command, so a replay to a later view restores the same
        // visibility; for example, false keeps the back button hidden.
        StandaloneSurveyView$$State$SetBackButtonVisibleCommand command = new StandaloneSurveyView$$State$SetBackButtonVisibleCommand(this, backButtonVisible);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                StandaloneSurveyView view = (StandaloneSurveyView)iterator.next();
                view.setBackButtonVisible(backButtonVisible);
            }

            this.viewCommands.afterApply(command);
        }
    }

   
    @Override
    public final void hideThankYouScreen() {
        // This is the counterpart of showThankYouScreen. Whether an earlier show command survives
        // this one depends on the queue strategy, not on this class.
        StandaloneSurveyView$$State$HideThankYouScreenCommand command = new StandaloneSurveyView$$State$HideThankYouScreenCommand(this);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                StandaloneSurveyView view = (StandaloneSurveyView)iterator.next();
                view.hideThankYouScreen();
            }

            this.viewCommands.afterApply(command);
        }
    }

   
    @Override
    public final void setActionButtonState(ButtonState actionButtonState) {
        // The button state is kept in the command and passed to each view unchanged. Nothing in
        // this method checks it or maps it.
        StandaloneSurveyView$$State$SetActionButtonStateCommand command = new StandaloneSurveyView$$State$SetActionButtonStateCommand(this, actionButtonState);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                StandaloneSurveyView view = (StandaloneSurveyView)iterator.next();
                view.setActionButtonState(actionButtonState);
            }

            this.viewCommands.afterApply(command);
        }
    }

   
    @Override
    public final void hideActionProgress() {
        // This is the counterpart of showActionProgress. Calling show and then hide delivers both
        // to each attached view in that order.
        StandaloneSurveyView$$State$HideActionProgressCommand command = new StandaloneSurveyView$$State$HideActionProgressCommand(this);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                StandaloneSurveyView view = (StandaloneSurveyView)iterator.next();
                view.hideActionProgress();
            }

            this.viewCommands.afterApply(command);
        }
    }

   
    @Override
    public final void setCloseButtonTitle(CharSequence charSequence) {
        // The parameter named charSequence carries the close button title. The same value is given
        // to the command and to each view.
        StandaloneSurveyView$$State$SetCloseButtonTitleCommand command = new StandaloneSurveyView$$State$SetCloseButtonTitleCommand(this, charSequence);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                StandaloneSurveyView view = (StandaloneSurveyView)iterator.next();
                view.setCloseButtonTitle(charSequence);
            }

            this.viewCommands.afterApply(command);
        }
    }

   
    @Override
    public final void showActionButton() {
        // The command takes only this view state, because showing the button carries no data.
        StandaloneSurveyView$$State$ShowActionButtonCommand command = new StandaloneSurveyView$$State$ShowActionButtonCommand(this);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                StandaloneSurveyView view = (StandaloneSurveyView)iterator.next();
                view.showActionButton();
            }

            this.viewCommands.afterApply(command);
        }
    }

   
    @Override
    public final void resumeUserInteraction() {
        // This is the counterpart of blockUserInteraction. Commands reach the views in call order,
        // so a block followed by a resume leaves interaction enabled on every attached view.
        StandaloneSurveyView$$State$ResumeUserInteractionCommand command = new StandaloneSurveyView$$State$ResumeUserInteractionCommand(this);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                StandaloneSurveyView view = (StandaloneSurveyView)iterator.next();
                view.resumeUserInteraction();
            }

            this.viewCommands.afterApply(command);
        }
    }

   
    @Override
    public final void showThankYouScreen(CharSequence charSequence) {
        // The thank-you text travels inside the command, so a view that attaches after this call
        // can be given the same text on replay.
        StandaloneSurveyView$$State$ShowThankYouScreenCommand command = new StandaloneSurveyView$$State$ShowThankYouScreenCommand(this, charSequence);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                StandaloneSurveyView view = (StandaloneSurveyView)iterator.next();
                view.showThankYouScreen(charSequence);
            }

            this.viewCommands.afterApply(command);
        }
    }

   
    @Override
    public final void setToolbarVisible(boolean toolbarVisible) {
        // This has the same shape as setBackButtonVisible: true or false is recorded, then
        // forwarded unchanged.
        StandaloneSurveyView$$State$SetToolbarVisibleCommand command = new StandaloneSurveyView$$State$SetToolbarVisibleCommand(this, toolbarVisible);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                StandaloneSurveyView view = (StandaloneSurveyView)iterator.next();
                view.setToolbarVisible(toolbarVisible);
            }

            this.viewCommands.afterApply(command);
        }
    }

   
    @Override
    public final void closeScreen() {
        // The close request is queued like any other command. When no view is attached, it waits
        // in the queue rather than being discarded here.
        StandaloneSurveyView$$State$CloseScreenCommand command = new StandaloneSurveyView$$State$CloseScreenCommand(this);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                StandaloneSurveyView view = (StandaloneSurveyView)iterator.next();
                view.closeScreen();
            }

            this.viewCommands.afterApply(command);
        }
    }

   
    @Override
    public final void setFabButtonState(ButtonState fabButtonState) {
        // This is separate from setActionButtonState. Its state value reaches each view through
        // setFabButtonState, so the two buttons can hold different states.
        StandaloneSurveyView$$State$SetFabButtonStateCommand command = new StandaloneSurveyView$$State$SetFabButtonStateCommand(this, fabButtonState);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                StandaloneSurveyView view = (StandaloneSurveyView)iterator.next();
                view.setFabButtonState(fabButtonState);
            }

            this.viewCommands.afterApply(command);
        }
    }

   
    @Override
    public final void blockUserInteraction() {
        // Blocking is recorded before delivery, so a view attached while the block is still queued
        // can receive it as well.
        StandaloneSurveyView$$State$BlockUserInteractionCommand command = new StandaloneSurveyView$$State$BlockUserInteractionCommand(this);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                StandaloneSurveyView view = (StandaloneSurveyView)iterator.next();
                view.blockUserInteraction();
            }

            this.viewCommands.afterApply(command);
        }
    }

   
    @Override
    public final void showSurvey(int surveyId, String title, String content) {
        // The command constructor takes title and content before surveyId, unlike this method's
        // parameter order, so changes to these arguments must keep that mapping. The views still
        // receive id, title and content in that order.
        StandaloneSurveyView$$State$ShowSurveyCommand command = new StandaloneSurveyView$$State$ShowSurveyCommand(this, title, content, surveyId);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                StandaloneSurveyView view = (StandaloneSurveyView)iterator.next();
                view.showSurvey(surveyId, title, content);
            }

            this.viewCommands.afterApply(command);
        }
    }

   
    @Override
    public final void hideSurvey() {
        // This is the counterpart of showSurvey and carries no arguments, so its command holds
        // nothing beyond this view state.
        StandaloneSurveyView$$State$HideSurveyCommand command = new StandaloneSurveyView$$State$HideSurveyCommand(this);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                StandaloneSurveyView view = (StandaloneSurveyView)iterator.next();
                view.hideSurvey();
            }

            this.viewCommands.afterApply(command);
        }
    }

   
    @Override
    public final void hideActionButton() {
        // This is the counterpart of showActionButton. The button's last show or hide call is the
        // one the views see last.
        StandaloneSurveyView$$State$HideActionButtonCommand command = new StandaloneSurveyView$$State$HideActionButtonCommand(this);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                StandaloneSurveyView view = (StandaloneSurveyView)iterator.next();
                view.hideActionButton();
            }

            this.viewCommands.afterApply(command);
        }
    }

   
    @Override
    public final void showErrorMessage(String message) {
        // The message string is captured in the command before delivery. Whether a later view is
        // shown it again is left to the queue's strategy.
        StandaloneSurveyView$$State$ShowErrorMessageCommand command = new StandaloneSurveyView$$State$ShowErrorMessageCommand(this, message);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                StandaloneSurveyView view = (StandaloneSurveyView)iterator.next();
                view.showErrorMessage(message);
            }

            this.viewCommands.afterApply(command);
        }
    }

   
    @Override
    public final void setActionButtonTitle(CharSequence title) {
        // This mirrors setCloseButtonTitle but targets the action button. The title is recorded,
        // then sent to every attached view.
        StandaloneSurveyView$$State$SetActionButtonTitleCommand command = new StandaloneSurveyView$$State$SetActionButtonTitleCommand(this, title);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                StandaloneSurveyView view = (StandaloneSurveyView)iterator.next();
                view.setActionButtonTitle(title);
            }

            this.viewCommands.afterApply(command);
        }
    }
}
