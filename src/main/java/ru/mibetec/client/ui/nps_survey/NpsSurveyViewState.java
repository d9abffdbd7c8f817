/*
 * Stands in for the survey view on the presenter side: each interface call becomes a command
 * object that is first recorded in Moxy's command queue and then, if any views are attached,
 * applied to each of them. Recording happens before the attachment check, so calls made while no
 * view is attached are still kept and replayed when one attaches. Every command uses the
 * single-latest strategy, so repeated calls of one kind leave only the newest in the queue.
 */
package ru.mibetec.client.ui.nps_survey;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;

/**
 * viewCommands and views, inherited from MvpViewState, are the shared state every method below
 * reads and updates.
 */
public final class NpsSurveyViewState extends MvpViewState implements NpsSurveyMvpView {
    @Override // ru.mibetec.client.ui.nps_survey.NpsSurveyMvpView
    public final void exit() {
        // exit is queued like any other command, so a view attaching after this call still
        // receives exit on replay.
        NpsSurveyView$$State$ExitCommand npsSurveyView$$State$ExitCommand = new NpsSurveyView$$State$ExitCommand(this);
        // beforeApply must run first: it lets the strategy drop an older command of the same kind
        // and queue this one, even when no view is present.
        this.viewCommands.beforeApply(npsSurveyView$$State$ExitCommand);
        // With no view attached the method stops here and skips afterApply; the queued command is
        // all that remains of the call.
        if (hasNotView()) {
            return;
        }
        // Each attached view gets the call directly, not through the command's apply, with the
        // same argument the command stores.
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((NpsSurveyMvpView) it.next()).exit();
        }
        // afterApply runs only after every attached view has been updated, letting the strategy
        // adjust the queue afterwards.
        this.viewCommands.afterApply(npsSurveyView$$State$ExitCommand);
    }

    @Override // ru.mibetec.client.ui.nps_survey.NpsSurveyMvpView
    public final void hidePreviousScoreCaption() {
        // Same order as exit: record, stop if detached, forward to views, then afterApply.
        NpsSurveyView$$State$HidePreviousScoreCaptionCommand npsSurveyView$$State$HidePreviousScoreCaptionCommand = new NpsSurveyView$$State$HidePreviousScoreCaptionCommand(this);
        this.viewCommands.beforeApply(npsSurveyView$$State$HidePreviousScoreCaptionCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((NpsSurveyMvpView) it.next()).hidePreviousScoreCaption();
        }
        this.viewCommands.afterApply(npsSurveyView$$State$HidePreviousScoreCaptionCommand);
    }

    @Override // ru.mibetec.client.ui.nps_survey.NpsSurveyMvpView
    public final void selectRateButton(int rate) {
        // Example: selectRateButton(3) then selectRateButton(8) while detached leaves only the
        // rate-8 command queued, so a view attaching later highlights 8 alone.
        NpsSurveyView$$State$SelectRateButtonCommand npsSurveyView$$State$SelectRateButtonCommand = new NpsSurveyView$$State$SelectRateButtonCommand(this, rate);
        this.viewCommands.beforeApply(npsSurveyView$$State$SelectRateButtonCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((NpsSurveyMvpView) it.next()).selectRateButton(rate);
        }
        this.viewCommands.afterApply(npsSurveyView$$State$SelectRateButtonCommand);
    }

    @Override // ru.mibetec.client.ui.nps_survey.NpsSurveyMvpView
    public final void setButtonText(String text) {
        // The text reference is stored in the command and forwarded to views as is; a null text
        // travels the same way.
        NpsSurveyView$$State$SetButtonTextCommand npsSurveyView$$State$SetButtonTextCommand = new NpsSurveyView$$State$SetButtonTextCommand(this, text);
        this.viewCommands.beforeApply(npsSurveyView$$State$SetButtonTextCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((NpsSurveyMvpView) it.next()).setButtonText(text);
        }
        this.viewCommands.afterApply(npsSurveyView$$State$SetButtonTextCommand);
    }

    @Override // ru.mibetec.client.ui.nps_survey.NpsSurveyMvpView
    public final void setCommentHint(String text) {
        // Hint, caption and title calls follow this record-then-forward sequence and differ only
        // in the command type and view method.
        NpsSurveyView$$State$SetCommentHintCommand npsSurveyView$$State$SetCommentHintCommand = new NpsSurveyView$$State$SetCommentHintCommand(this, text);
        this.viewCommands.beforeApply(npsSurveyView$$State$SetCommentHintCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((NpsSurveyMvpView) it.next()).setCommentHint(text);
        }
        this.viewCommands.afterApply(npsSurveyView$$State$SetCommentHintCommand);
    }

    @Override // ru.mibetec.client.ui.nps_survey.NpsSurveyMvpView
    public final void setNegativeCaption(String text) {
        NpsSurveyView$$State$SetNegativeCaptionCommand npsSurveyView$$State$SetNegativeCaptionCommand = new NpsSurveyView$$State$SetNegativeCaptionCommand(this, text);
        this.viewCommands.beforeApply(npsSurveyView$$State$SetNegativeCaptionCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((NpsSurveyMvpView) it.next()).setNegativeCaption(text);
        }
        this.viewCommands.afterApply(npsSurveyView$$State$SetNegativeCaptionCommand);
    }

    @Override // ru.mibetec.client.ui.nps_survey.NpsSurveyMvpView
    public final void setPositiveCaption(String text) {
        NpsSurveyView$$State$SetPositiveCaptionCommand npsSurveyView$$State$SetPositiveCaptionCommand = new NpsSurveyView$$State$SetPositiveCaptionCommand(this, text);
        this.viewCommands.beforeApply(npsSurveyView$$State$SetPositiveCaptionCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((NpsSurveyMvpView) it.next()).setPositiveCaption(text);
        }
        this.viewCommands.afterApply(npsSurveyView$$State$SetPositiveCaptionCommand);
    }

    @Override // ru.mibetec.client.ui.nps_survey.NpsSurveyMvpView
    public final void setPreviousScoreCaption(CharSequence charSequence) {
        // The CharSequence is stored and passed on without conversion, so any styling survives
        // both direct delivery and replay.
        NpsSurveyView$$State$SetPreviousScoreCaptionCommand npsSurveyView$$State$SetPreviousScoreCaptionCommand = new NpsSurveyView$$State$SetPreviousScoreCaptionCommand(this, charSequence);
        this.viewCommands.beforeApply(npsSurveyView$$State$SetPreviousScoreCaptionCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((NpsSurveyMvpView) it.next()).setPreviousScoreCaption(charSequence);
        }
        this.viewCommands.afterApply(npsSurveyView$$State$SetPreviousScoreCaptionCommand);
    }

    @Override // ru.mibetec.client.ui.nps_survey.NpsSurveyMvpView
    public final void setTitle(String text) {
        // The title call repeats the pattern: record, stop if detached, forward to views, then
        // afterApply.
        NpsSurveyView$$State$SetTitleCommand npsSurveyView$$State$SetTitleCommand = new NpsSurveyView$$State$SetTitleCommand(this, text);
        this.viewCommands.beforeApply(npsSurveyView$$State$SetTitleCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((NpsSurveyMvpView) it.next()).setTitle(text);
        }
        this.viewCommands.afterApply(npsSurveyView$$State$SetTitleCommand);
    }
}
