/*
 * Stands between the presenter and the signature screen. Each method wraps its arguments in a
 * matching command object and passes it to Moxy's command queue, then forwards the same call to
 * every attached view. The command is queued before the view check, so calls made while no view is
 * attached are not lost: the queue keeps them for a view that attaches later, subject to each
 * command class's strategy. All fourteen methods follow this one shape, so a new view method needs
 * a command class and a method built the same way here.
 */
package ru.mibetec.client.ui.white_label;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;

public final class WhiteLabelSignatureViewState extends MvpViewState implements WhiteLabelSignatureView {
    /**
     * Both errorText and isSuccess are stored in the command, so a replay shows the same text with
     * the same flag.
     */
    @Override
    public final void showSnackBarError(String errorText, boolean isSuccess) {
        WhiteLabelSignatureView$$State$ShowSnackBarErrorCommand command = new WhiteLabelSignatureView$$State$ShowSnackBarErrorCommand(this, errorText, isSuccess);
        // beforeApply runs before the view check, so the command is recorded whether or not any
        // view is attached.
        this.viewCommands.beforeApply(command);
        // Example: with no view attached the method ends here, skipping the loop and afterApply.
        // The queued command is then what reaches the next view to attach.
        if (this.hasNotView()) {
            return;
        } else {
            // Every attached view gets the call directly, in the order the views collection
            // iterates; with two views attached, both receive the same text and flag.
            Iterator it = this.views.iterator();

            while(it.hasNext()) {
                WhiteLabelSignatureView view = (WhiteLabelSignatureView)it.next();
                view.showSnackBarError(errorText, isSuccess);
            }

            // afterApply is reached only after every attached view has handled the call.
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Sends inputValue to the input field; a call made with no view attached is held in the queue
     * as a DisplayInputCommand carrying that value.
     */
    @Override
    public final void displayInput(String inputValue) {
        WhiteLabelSignatureView$$State$DisplayInputCommand command = new WhiteLabelSignatureView$$State$DisplayInputCommand(this, inputValue);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator it = this.views.iterator();

            while(it.hasNext()) {
                WhiteLabelSignatureView view = (WhiteLabelSignatureView)it.next();
                view.displayInput(inputValue);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * showLoading is captured in the command, so a replay passes true or false exactly as first
     * given.
     */
    @Override
    public final void setLoadingState(boolean showLoading) {
        WhiteLabelSignatureView$$State$SetLoadingStateCommand command = new WhiteLabelSignatureView$$State$SetLoadingStateCommand(this, showLoading);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator it = this.views.iterator();

            while(it.hasNext()) {
                WhiteLabelSignatureView view = (WhiteLabelSignatureView)it.next();
                view.setLoadingState(showLoading);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Same flow for the title text; nothing here checks titleText, so a null is stored and
     * forwarded unchanged.
     */
    @Override
    public final void displayTitle(String titleText) {
        WhiteLabelSignatureView$$State$DisplayTitleCommand command = new WhiteLabelSignatureView$$State$DisplayTitleCommand(this, titleText);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator it = this.views.iterator();

            while(it.hasNext()) {
                WhiteLabelSignatureView view = (WhiteLabelSignatureView)it.next();
                view.displayTitle(titleText);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Forwards buttonText in the same queue-then-deliver order. Because queuing comes before
     * delivery, the command is kept even when views are present, as its strategy allows.
     */
    @Override
    public final void setButtonText(String buttonText) {
        WhiteLabelSignatureView$$State$SetButtonTextCommand command = new WhiteLabelSignatureView$$State$SetButtonTextCommand(this, buttonText);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator it = this.views.iterator();

            while(it.hasNext()) {
                WhiteLabelSignatureView view = (WhiteLabelSignatureView)it.next();
                view.setButtonText(buttonText);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * exampleText goes first into a DisplayMessageExampleCommand, then straight to each attached
     * view.
     */
    @Override
    public final void displayMessageExample(String exampleText) {
        WhiteLabelSignatureView$$State$DisplayMessageExampleCommand command = new WhiteLabelSignatureView$$State$DisplayMessageExampleCommand(this, exampleText);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator it = this.views.iterator();

            while(it.hasNext()) {
                WhiteLabelSignatureView view = (WhiteLabelSignatureView)it.next();
                view.displayMessageExample(exampleText);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Takes no argument, so its command holds only a reference to this state; the queue records
     * that the call happened, not any value.
     */
    @Override
    public final void hideKeyboard() {
        WhiteLabelSignatureView$$State$HideKeyboardCommand command = new WhiteLabelSignatureView$$State$HideKeyboardCommand(this);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator it = this.views.iterator();

            while(it.hasNext()) {
                WhiteLabelSignatureView view = (WhiteLabelSignatureView)it.next();
                view.hideKeyboard();
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * errorText is delivered to each view's showInputError; if no view is attached, the call waits
     * in the queue rather than being dropped.
     */
    @Override
    public final void showInputError(String errorText) {
        WhiteLabelSignatureView$$State$ShowInputErrorCommand command = new WhiteLabelSignatureView$$State$ShowInputErrorCommand(this, errorText);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator it = this.views.iterator();

            while(it.hasNext()) {
                WhiteLabelSignatureView view = (WhiteLabelSignatureView)it.next();
                view.showInputError(errorText);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * displayInputHint uses its own command class, separate from setInputHint and showHint, so the
     * three are queued independently.
     */
    @Override
    public final void displayInputHint(String hintText) {
        WhiteLabelSignatureView$$State$DisplayInputHintCommand command = new WhiteLabelSignatureView$$State$DisplayInputHintCommand(this, hintText);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator it = this.views.iterator();

            while(it.hasNext()) {
                WhiteLabelSignatureView view = (WhiteLabelSignatureView)it.next();
                view.displayInputHint(hintText);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Like hideKeyboard it carries no data; which of the two a newly attached view receives
     * depends on what the queue kept.
     */
    @Override
    public final void showKeyboard() {
        WhiteLabelSignatureView$$State$ShowKeyboardCommand command = new WhiteLabelSignatureView$$State$ShowKeyboardCommand(this);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator it = this.views.iterator();

            while(it.hasNext()) {
                WhiteLabelSignatureView view = (WhiteLabelSignatureView)it.next();
                view.showKeyboard();
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * hintText reaches each attached view's showHint and is stored in a ShowHintCommand for views
     * attached later.
     */
    @Override
    public final void showHint(String hintText) {
        WhiteLabelSignatureView$$State$ShowHintCommand command = new WhiteLabelSignatureView$$State$ShowHintCommand(this, hintText);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator it = this.views.iterator();

            while(it.hasNext()) {
                WhiteLabelSignatureView view = (WhiteLabelSignatureView)it.next();
                view.showHint(hintText);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * maxLength is passed as given with no range check here, so 0 or a negative value reaches the
     * views unchanged.
     */
    @Override
    public final void setInputMaxLength(int maxLength) {
        WhiteLabelSignatureView$$State$SetInputMaxLengthCommand command = new WhiteLabelSignatureView$$State$SetInputMaxLengthCommand(this, maxLength);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator it = this.views.iterator();

            while(it.hasNext()) {
                WhiteLabelSignatureView view = (WhiteLabelSignatureView)it.next();
                view.setInputMaxLength(maxLength);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * isActive is stored and forwarded as is; true and false take the same path through this
     * method.
     */
    @Override
    public final void setButtonState(boolean isActive) {
        WhiteLabelSignatureView$$State$SetButtonStateCommand command = new WhiteLabelSignatureView$$State$SetButtonStateCommand(this, isActive);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator it = this.views.iterator();

            while(it.hasNext()) {
                WhiteLabelSignatureView view = (WhiteLabelSignatureView)it.next();
                view.setButtonState(isActive);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * hintText is queued in a SetInputHintCommand, distinct from the DisplayInputHintCommand used
     * by displayInputHint.
     */
    @Override
    public final void setInputHint(String hintText) {
        WhiteLabelSignatureView$$State$SetInputHintCommand command = new WhiteLabelSignatureView$$State$SetInputHintCommand(this, hintText);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator it = this.views.iterator();

            while(it.hasNext()) {
                WhiteLabelSignatureView view = (WhiteLabelSignatureView)it.next();
                view.setInputHint(hintText);
            }

            this.viewCommands.afterApply(command);
        }
    }
}
