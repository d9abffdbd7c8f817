/*
 * Implements SmsCodePromptView on top of Moxy's MvpViewState, so the presenter's calls are kept
 * even while no view is attached. Every method follows one pattern. First it builds a command
 * object that holds any argument and registers it with viewCommands.beforeApply. Then, only if at
 * least one view is attached, it calls the same method on each view and reports afterApply. Moxy
 * replays the recorded commands onto a view when it attaches, so calls made while detached can
 * still reach a view later, as far as each command's strategy allows.
 */
package com.zenberel.delivery.client.login_ui.restore.person.sms_code;

import moxy.viewstate.MvpViewState;

public final class SmsCodePromptViewState extends MvpViewState implements SmsCodePromptView {

    /**
     * The command is registered before the view check, so a clear requested while no view is
     * attached is still queued under its strategy.
     */
    @Override
    public final void clearCode() {
        SmsCodePromptView$$State$ClearCodeCommand clearCodeCommand = new SmsCodePromptView$$State$ClearCodeCommand(this);
        this.viewCommands.beforeApply(clearCodeCommand);
        // hasNotView is true when no view is attached. In that case no view runs the command and
        // afterApply is skipped, since nothing was applied.
        if (!hasNotView()) {
            // Every attached view gets the call, so two attached views are both cleared. The loop
            // variable is Object, hence the cast to SmsCodePromptView.
            for (Object smsCodePromptView : this.views) {
                ((SmsCodePromptView) smsCodePromptView).clearCode();
            }
            // afterApply lets the command's strategy adjust the queue once the command has
            // actually run on the views.
            this.viewCommands.afterApply(clearCodeCommand);
        }
    }

    /**
     * Follows the same record-then-forward pattern. The command is queued even with no view, so a
     * view attached later can still have the error hidden on replay.
     */
    @Override
    public final void hideInputError() {
        SmsCodePromptView$$State$HideInputErrorCommand hideInputErrorCommand = new SmsCodePromptView$$State$HideInputErrorCommand(this);
        this.viewCommands.beforeApply(hideInputErrorCommand);
        if (!hasNotView()) {
            for (Object smsCodePromptView : this.views) {
                ((SmsCodePromptView) smsCodePromptView).hideInputError();
            }
            this.viewCommands.afterApply(hideInputErrorCommand);
        }
    }

    /**
     * Works the same way as showLoading, but with a separate command type. The queue can therefore
     * hold either one, and which of them reaches a reattached view depends on the commands'
     * strategies.
     */
    @Override
    public final void hideLoading() {
        SmsCodePromptView$$State$HideLoadingCommand hideLoadingCommand = new SmsCodePromptView$$State$HideLoadingCommand(this);
        this.viewCommands.beforeApply(hideLoadingCommand);
        if (!hasNotView()) {
            for (Object smsCodePromptView : this.views) {
                ((SmsCodePromptView) smsCodePromptView).hideLoading();
            }
            this.viewCommands.afterApply(hideLoadingCommand);
        }
    }

    /**
     * Together with setResendInactive, this sets the resend control's state. Each call records its
     * own command, so replay follows the order in which they were queued.
     */
    @Override
    public final void setResendActive() {
        SmsCodePromptView$$State$SetResendActiveCommand setResendActiveCommand = new SmsCodePromptView$$State$SetResendActiveCommand(this);
        this.viewCommands.beforeApply(setResendActiveCommand);
        if (!hasNotView()) {
            for (Object smsCodePromptView : this.views) {
                ((SmsCodePromptView) smsCodePromptView).setResendActive();
            }
            this.viewCommands.afterApply(setResendActiveCommand);
        }
    }

    @Override
    public final void setResendInactive() {
        SmsCodePromptView$$State$SetResendInactiveCommand setResendInactiveCommand = new SmsCodePromptView$$State$SetResendInactiveCommand(this);
        this.viewCommands.beforeApply(setResendInactiveCommand);
        if (!hasNotView()) {
            for (Object smsCodePromptView : this.views) {
                ((SmsCodePromptView) smsCodePromptView).setResendInactive();
            }
            this.viewCommands.afterApply(setResendInactiveCommand);
        }
    }

    /**
     * The text is stored in the command, so a view that attaches later receives the string passed
     * in this call.
     */
    @Override
    public final void setResendText(String text) {
        SmsCodePromptView$$State$SetResendTextCommand setResendTextCommand = new SmsCodePromptView$$State$SetResendTextCommand(this, text);
        this.viewCommands.beforeApply(setResendTextCommand);
        if (!hasNotView()) {
            for (Object smsCodePromptView : this.views) {
                ((SmsCodePromptView) smsCodePromptView).setResendText(text);
            }
            this.viewCommands.afterApply(setResendTextCommand);
        }
    }

    /**
     * Forms a pair with setSubmitInactive, recorded and forwarded exactly as the resend pair is.
     */
    @Override
    public final void setSubmitActive() {
        SmsCodePromptView$$State$SetSubmitActiveCommand setSubmitActiveCommand = new SmsCodePromptView$$State$SetSubmitActiveCommand(this);
        this.viewCommands.beforeApply(setSubmitActiveCommand);
        if (!hasNotView()) {
            for (Object smsCodePromptView : this.views) {
                ((SmsCodePromptView) smsCodePromptView).setSubmitActive();
            }
            this.viewCommands.afterApply(setSubmitActiveCommand);
        }
    }

    @Override
    public final void setSubmitInactive() {
        SmsCodePromptView$$State$SetSubmitInactiveCommand setSubmitInactiveCommand = new SmsCodePromptView$$State$SetSubmitInactiveCommand(this);
        this.viewCommands.beforeApply(setSubmitInactiveCommand);
        if (!hasNotView()) {
            for (Object smsCodePromptView : this.views) {
                ((SmsCodePromptView) smsCodePromptView).setSubmitInactive();
            }
            this.viewCommands.afterApply(setSubmitInactiveCommand);
        }
    }

    /**
     * The subtitle string is captured in the command at call time, so replay does not depend on
     * the caller keeping it.
     */
    @Override
    public final void setSubtitle(String subtitle) {
        SmsCodePromptView$$State$SetSubtitleCommand setSubtitleCommand = new SmsCodePromptView$$State$SetSubtitleCommand(this, subtitle);
        this.viewCommands.beforeApply(setSubtitleCommand);
        if (!hasNotView()) {
            for (Object smsCodePromptView : this.views) {
                ((SmsCodePromptView) smsCodePromptView).setSubtitle(subtitle);
            }
            this.viewCommands.afterApply(setSubtitleCommand);
        }
    }

    /**
     * The int length is copied into the command at call time. If 4 is passed here, replay of this
     * command delivers 4, whatever later calls pass.
     */
    @Override
    public final void setTargetCodeLength(int length) {
        SmsCodePromptView$$State$SetTargetCodeLenghtCommand setTargetCodeLenghtCommand = new SmsCodePromptView$$State$SetTargetCodeLenghtCommand(this, length);
        this.viewCommands.beforeApply(setTargetCodeLenghtCommand);
        if (!hasNotView()) {
            for (Object smsCodePromptView : this.views) {
                ((SmsCodePromptView) smsCodePromptView).setTargetCodeLength(length);
            }
            this.viewCommands.afterApply(setTargetCodeLenghtCommand);
        }
    }

    @Override
    public final void setTitle(String title) {
        SmsCodePromptView$$State$SetTitleCommand setTitleCommand = new SmsCodePromptView$$State$SetTitleCommand(this, title);
        this.viewCommands.beforeApply(setTitleCommand);
        if (!hasNotView()) {
            for (Object smsCodePromptView : this.views) {
                ((SmsCodePromptView) smsCodePromptView).setTitle(title);
            }
            this.viewCommands.afterApply(setTitleCommand);
        }
    }

    /**
     * The user's input string rides in the command like the other text arguments, so it can be
     * replayed to a newly attached view.
     */
    @Override
    public final void setUserInput(String userInput) {
        SmsCodePromptView$$State$SetUserInputCommand setUserInputCommand = new SmsCodePromptView$$State$SetUserInputCommand(this, userInput);
        this.viewCommands.beforeApply(setUserInputCommand);
        if (!hasNotView()) {
            for (Object smsCodePromptView : this.views) {
                ((SmsCodePromptView) smsCodePromptView).setUserInput(userInput);
            }
            this.viewCommands.afterApply(setUserInputCommand);
        }
    }

    /**
     * Error messages go through the same queue. Whether one is shown again when a view reattaches
     * is decided by the command's strategy, not by this method.
     */
    @Override
    public final void showErrorMessage(String message) {
        SmsCodePromptView$$State$ShowErrorMessageCommand showErrorMessageCommand = new SmsCodePromptView$$State$ShowErrorMessageCommand(this, message);
        this.viewCommands.beforeApply(showErrorMessageCommand);
        if (!hasNotView()) {
            for (Object smsCodePromptView : this.views) {
                ((SmsCodePromptView) smsCodePromptView).showErrorMessage(message);
            }
            this.viewCommands.afterApply(showErrorMessageCommand);
        }
    }

    /**
     * The error text is captured in the command, and the call reaches every attached view only
     * when at least one exists.
     */
    @Override
    public final void showInputError(String error) {
        SmsCodePromptView$$State$ShowInputErrorCommand showInputErrorCommand = new SmsCodePromptView$$State$ShowInputErrorCommand(this, error);
        this.viewCommands.beforeApply(showInputErrorCommand);
        if (!hasNotView()) {
            for (Object smsCodePromptView : this.views) {
                ((SmsCodePromptView) smsCodePromptView).showInputError(error);
            }
            this.viewCommands.afterApply(showInputErrorCommand);
        }
    }

    @Override
    public final void showLoading() {
        SmsCodePromptView$$State$ShowLoadingCommand showLoadingCommand = new SmsCodePromptView$$State$ShowLoadingCommand(this);
        this.viewCommands.beforeApply(showLoadingCommand);
        if (!hasNotView()) {
            for (Object smsCodePromptView : this.views) {
                ((SmsCodePromptView) smsCodePromptView).showLoading();
            }
            // This is reached only when views were attached; with none, showLoading stays queued
            // but unapplied until Moxy replays it.
            this.viewCommands.afterApply(showLoadingCommand);
        }
    }
}
