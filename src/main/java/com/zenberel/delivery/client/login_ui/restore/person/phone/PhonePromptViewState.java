/*
 * Stands between the phone prompt presenter and its views, recording each call as a command so
 * screen state survives views detaching and reattaching. Every method follows the same order:
 * build the command, pass it to the queue's beforeApply so its strategy can add it and drop
 * superseded entries, then, only when at least one view is attached, call the same method on each
 * view and finish with afterApply. When no view is attached the command stays queued as its
 * strategy left it and is replayed to the next view that attaches.
 */
package com.zenberel.delivery.client.login_ui.restore.person.phone;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;

/**
 * Implements the view interface itself, so code holding a PhonePromptMvpView can be given this
 * object instead of a concrete screen.
 */
public final class PhonePromptViewState extends MvpViewState<PhonePromptMvpView> implements PhonePromptMvpView {
    @Override
    public void setTitle(String text) {
        PhonePromptView$$State$SetTitleCommand phonePromptSetTitleCommand = new PhonePromptView$$State$SetTitleCommand(this, text);
        // beforeApply runs even with no view attached; that is what keeps the title queued for
        // later replay.
        this.viewCommands.beforeApply(phonePromptSetTitleCommand);
        // hasNotView is true when no view is attached; then the loop and afterApply are both
        // skipped.
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((PhonePromptMvpView) it.next()).setTitle(text);
            }
            this.viewCommands.afterApply(phonePromptSetTitleCommand);
        }
    }

    @Override
    public void showLoading() {
        PhonePromptView$$State$ShowLoadingCommand phonePromptShowLoadingCommand = new PhonePromptView$$State$ShowLoadingCommand(this);
        // Queuing under the "loading" tag removes any pending hideLoading command, so a reattached
        // view sees only the latest loading state.
        this.viewCommands.beforeApply(phonePromptShowLoadingCommand);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((PhonePromptMvpView) it.next()).showLoading();
            }
            this.viewCommands.afterApply(phonePromptShowLoadingCommand);
        }
    }

    @Override
    public void setSubtitle(String text) {
        PhonePromptView$$State$SetSubtitleCommand phonePromptSetSubtitleCommand = new PhonePromptView$$State$SetSubtitleCommand(this, text);
        this.viewCommands.beforeApply(phonePromptSetSubtitleCommand);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((PhonePromptMvpView) it.next()).setSubtitle(text);
            }
            this.viewCommands.afterApply(phonePromptSetSubtitleCommand);
        }
    }

    @Override
    public void hideLoading() {
        PhonePromptView$$State$HideLoadingCommand phonePromptHideLoadingCommand = new PhonePromptView$$State$HideLoadingCommand(this);
        // Replaces a pending showLoading in the queue, so even with no view attached the loading
        // state is recorded as hidden.
        this.viewCommands.beforeApply(phonePromptHideLoadingCommand);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((PhonePromptMvpView) it.next()).hideLoading();
            }
            this.viewCommands.afterApply(phonePromptHideLoadingCommand);
        }
    }

    @Override
    public void setSubmitActive() {
        PhonePromptView$$State$SetSubmitActiveCommand phonePromptSetSubmitActiveCommand = new PhonePromptView$$State$SetSubmitActiveCommand(this);
        // The shared "submitActive" tag makes this and setSubmitInactive exclusive in the queue:
        // enable then disable leaves only the disable.
        this.viewCommands.beforeApply(phonePromptSetSubmitActiveCommand);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((PhonePromptMvpView) it.next()).setSubmitActive();
            }
            this.viewCommands.afterApply(phonePromptSetSubmitActiveCommand);
        }
    }

    @Override
    public void setSubmitInactive() {
        PhonePromptView$$State$SetSubmitInactiveCommand phonePromptSetSubmitInactiveCommand = new PhonePromptView$$State$SetSubmitInactiveCommand(this);
        this.viewCommands.beforeApply(phonePromptSetSubmitInactiveCommand);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((PhonePromptMvpView) it.next()).setSubmitInactive();
            }
            this.viewCommands.afterApply(phonePromptSetSubmitInactiveCommand);
        }
    }

    @Override
    public void showErrorMessage(String text) {
        PhonePromptView$$State$ShowErrorMessageCommand phonePromptShowErrorMessageCommand = new PhonePromptView$$State$ShowErrorMessageCommand(this, text);
        // OneExecutionStateStrategy queues the message here and removes it in afterApply, so with
        // a view attached it is shown once and not kept.
        this.viewCommands.beforeApply(phonePromptShowErrorMessageCommand);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((PhonePromptMvpView) it.next()).showErrorMessage(text);
            }
            // With no view attached this step never runs, so the message waits in the queue and is
            // shown once to the next view.
            this.viewCommands.afterApply(phonePromptShowErrorMessageCommand);
        }
    }
}
