/*
 * Moxy view state for the phone step, through which calls meant for the phone view pass. Each
 * method wraps its arguments in a command and lets the command's strategy update the replay queue.
 * It then forwards the call to every attached view and finally lets the strategy react to the
 * command having run. When a view attaches later, Moxy replays the queue. The view therefore gets
 * back its title, subtitle, EULA text, button state, input error and keyboard state, while
 * one-shot commands such as opening a PDF run only once. All methods share the views set and the
 * viewCommands queue inherited from MvpViewState.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone;

import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;

public final class PhoneViewState extends MvpViewState<PhoneView> implements PhoneView {
    @Override
    public final void openPdf(String url) {
        ViewCommand openPdfCommand = new OpenPdfCommand(this, url);
        // beforeApply runs before the hasNotView check so the command is queued even when no view
        // is attached. In that case afterApply is skipped, which keeps a one-shot command waiting
        // until a view attaches.
        viewCommands.beforeApply(openPdfCommand);
        // hasNotView is true when the views set is empty, and then nothing is forwarded now.
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();
            while (iterator.hasNext()) {
                final PhoneView view = (PhoneView) iterator.next();
                view.openPdf(url);
            }
            // Under OneExecutionStateStrategy this removes the command, so a view attached
            // afterwards does not open the PDF a second time.
            viewCommands.afterApply(openPdfCommand);
        }
    }
    @Override
    public final void openExternalUrl(String url) {
        ViewCommand openExternalUrlCommand = new OpenExternalUrlCommand(this, url);
        // This uses the same one-shot flow as openPdf: a URL requested while no view is attached
        // opens when the first view attaches.
        viewCommands.beforeApply(openExternalUrlCommand);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();
            while (iterator.hasNext()) {
                final PhoneView view = (PhoneView) iterator.next();
                view.openExternalUrl(url);
            }
            viewCommands.afterApply(openExternalUrlCommand);
        }
    }
    @Override
    public final void showPdfViewers(String message, String okButtonText, String cancelButtonText) {
        // The three dialog texts travel inside the command, so a view attaching later shows the
        // same message and buttons, once.
        ViewCommand showPdfViewersCommand = new ShowPdfViewersCommand(this, message, okButtonText, cancelButtonText);
        viewCommands.beforeApply(showPdfViewersCommand);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();
            while (iterator.hasNext()) {
                final PhoneView view = (PhoneView) iterator.next();
                view.showPdfViewers(message, okButtonText, cancelButtonText);
            }
            viewCommands.afterApply(showPdfViewersCommand);
        }
    }
    @Override
    public final void setTitle(String text) {
        // AddToEndSingleStrategy drops any earlier SetTitleCommand before queueing this one. After
        // setTitle with A and then with B, a new view replays only B.
        ViewCommand setTitleCommand = new SetTitleCommand(this, text);
        viewCommands.beforeApply(setTitleCommand);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();
            while (iterator.hasNext()) {
                final PhoneView view = (PhoneView) iterator.next();
                view.setTitle(text);
            }
            viewCommands.afterApply(setTitleCommand);
        }
    }
    @Override
    public final void hideKeyboard() {
        // With the "keyboard" tag and AddToEndSingleTagStrategy, this replaces any queued show or
        // hide request, so replay leaves the keyboard in the last requested state.
        ViewCommand hideKeyboardCommand = new HideKeyboardCommand(this);
        viewCommands.beforeApply(hideKeyboardCommand);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();
            while (iterator.hasNext()) {
                final PhoneView view = (PhoneView) iterator.next();
                view.hideKeyboard();
            }
            viewCommands.afterApply(hideKeyboardCommand);
        }
    }
    @Override
    public final void showInputError(String errorText) {
        // This shares the "inputError" tag with clearInputError. A show followed by a clear leaves
        // only the clear queued, so a reattached view starts without the error.
        ViewCommand showInputErrorCommand = new ShowInputErrorCommand(this, errorText);
        viewCommands.beforeApply(showInputErrorCommand);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();
            while (iterator.hasNext()) {
                final PhoneView view = (PhoneView) iterator.next();
                view.showInputError(errorText);
            }
            viewCommands.afterApply(showInputErrorCommand);
        }
    }
    @Override
    public final void setSubtitle(String text) {
        // As with setTitle, the subtitle stays queued until a newer one replaces it.
        ViewCommand setSubtitleCommand = new SetSubtitleCommand(this, text);
        viewCommands.beforeApply(setSubtitleCommand);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();
            while (iterator.hasNext()) {
                final PhoneView view = (PhoneView) iterator.next();
                view.setSubtitle(text);
            }
            viewCommands.afterApply(setSubtitleCommand);
        }
    }
    @Override
    public final void showKeyboard() {
        // Under the shared "keyboard" tag this evicts a queued hideKeyboard, and hideKeyboard
        // evicts this one in turn.
        ViewCommand showKeyboardCommand = new ShowKeyboardCommand(this);
        viewCommands.beforeApply(showKeyboardCommand);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();
            while (iterator.hasNext()) {
                final PhoneView view = (PhoneView) iterator.next();
                view.showKeyboard();
            }
            viewCommands.afterApply(showKeyboardCommand);
        }
    }
    @Override
    public final void setUserInput(String text) {
        // Unlike title and subtitle, this is one-shot: the text is pushed into the field once, and
        // reattaching a view does not write it again.
        ViewCommand setUserInputCommand = new SetUserInputCommand(this, text);
        viewCommands.beforeApply(setUserInputCommand);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();
            while (iterator.hasNext()) {
                final PhoneView view = (PhoneView) iterator.next();
                view.setUserInput(text);
            }
            viewCommands.afterApply(setUserInputCommand);
        }
    }
    @Override
    public final void setEulaText(String text) {
        // Only the newest EULA text is kept for replay, and older ones are dropped from the queue.
        ViewCommand setEulaTextCommand = new SetEulaTextCommand(this, text);
        viewCommands.beforeApply(setEulaTextCommand);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();
            while (iterator.hasNext()) {
                final PhoneView view = (PhoneView) iterator.next();
                view.setEulaText(text);
            }
            viewCommands.afterApply(setEulaTextCommand);
        }
    }
    @Override
    public final void clearInputError() {
        // Through the shared tag this replaces a queued showInputError rather than sitting beside
        // it.
        ViewCommand clearInputErrorCommand = new ClearInputErrorCommand(this);
        viewCommands.beforeApply(clearInputErrorCommand);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();
            while (iterator.hasNext()) {
                final PhoneView view = (PhoneView) iterator.next();
                view.clearInputError();
            }
            viewCommands.afterApply(clearInputErrorCommand);
        }
    }
    @Override
    public final void setFabButtonState(FabButtonState buttonState) {
        // Only the newest button state stays queued, so a reattached view restores the current
        // state.
        ViewCommand setFabButtonStateCommand = new SetFabButtonStateCommand(this, buttonState);
        viewCommands.beforeApply(setFabButtonStateCommand);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();
            while (iterator.hasNext()) {
                final PhoneView view = (PhoneView) iterator.next();
                view.setFabButtonState(buttonState);
            }
            viewCommands.afterApply(setFabButtonStateCommand);
        }
    }
    @Override
    public final void showErrorMessage(String text) {
        // This is one-shot: the message is shown once and is not replayed to a view that attaches
        // after it ran.
        ViewCommand showErrorMessageCommand = new ShowErrorMessageCommand(this, text);
        viewCommands.beforeApply(showErrorMessageCommand);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();
            while (iterator.hasNext()) {
                final PhoneView view = (PhoneView) iterator.next();
                view.showErrorMessage(text);
            }
            viewCommands.afterApply(showErrorMessageCommand);
        }
    }
}
