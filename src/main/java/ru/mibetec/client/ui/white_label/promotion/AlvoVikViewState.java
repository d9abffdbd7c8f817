/*
 * Moxy view state for AlvoVikView. Each of its seven methods wraps the text in its command class,
 * queues it through beforeApply, then calls the same method on every attached view. Every command
 * here uses AddToEndSingleStrategy, so the queue keeps only the latest text per method, and a view
 * attached later receives the current title, texts and button labels. With no view attached, each
 * method returns after queuing and skips afterApply.
 */
package ru.mibetec.client.ui.white_label.promotion;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;

public final class AlvoVikViewState extends MvpViewState implements AlvoVikView {
    /**
     * Queue first, then deliver: the command is stored even when views are present, so the cancel
     * label is kept for views that attach later.
     */
    @Override
    public final void setCancelButtonText(String text) {
        AlvoVikView$$State$SetCancelButtonTextCommand command = new AlvoVikView$$State$SetCancelButtonTextCommand(this, text);
        this.viewCommands.beforeApply(command);
        // Example: setCancelButtonText("No") with no view attached queues one command and returns;
        // attaching a view then calls setCancelButtonText("No") on it.
        if (this.hasNotView()) {
            return;
        } else {
            Iterator it = this.views.iterator();

            while(it.hasNext()) {
                AlvoVikView view = (AlvoVikView)it.next();
                view.setCancelButtonText(text);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Calling setExampleMessage("a") then setExampleMessage("b") leaves one queued command holding
     * "b", while each attached view receives both calls in order.
     */
    @Override
    public final void setExampleMessage(String text) {
        AlvoVikView$$State$SetExampleMessageCommand command = new AlvoVikView$$State$SetExampleMessageCommand(this, text);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator it = this.views.iterator();

            while(it.hasNext()) {
                AlvoVikView view = (AlvoVikView)it.next();
                view.setExampleMessage(text);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The title text reaches every attached view directly; the queued copy replaces any earlier
     * title command.
     */
    @Override
    public final void setTitle(String text) {
        AlvoVikView$$State$SetTitleCommand command = new AlvoVikView$$State$SetTitleCommand(this, text);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator it = this.views.iterator();

            while(it.hasNext()) {
                AlvoVikView view = (AlvoVikView)it.next();
                view.setTitle(text);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Body text follows the same path; a null text is neither checked nor replaced here.
     */
    @Override
    public final void setText(String text) {
        AlvoVikView$$State$SetTextCommand command = new AlvoVikView$$State$SetTextCommand(this, text);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator it = this.views.iterator();

            while(it.hasNext()) {
                AlvoVikView view = (AlvoVikView)it.next();
                view.setText(text);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The example caption is kept apart from setExampleTitle, so each of the two keeps its own
     * latest value in the queue.
     */
    @Override
    public final void setExampleCaption(String text) {
        AlvoVikView$$State$SetExampleCaptionCommand command = new AlvoVikView$$State$SetExampleCaptionCommand(this, text);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator it = this.views.iterator();

            while(it.hasNext()) {
                AlvoVikView view = (AlvoVikView)it.next();
                view.setExampleCaption(text);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The example title is queued as its own command class, so it does not displace the caption or
     * message.
     */
    @Override
    public final void setExampleTitle(String text) {
        AlvoVikView$$State$SetExampleTitleCommand command = new AlvoVikView$$State$SetExampleTitleCommand(this, text);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator it = this.views.iterator();

            while(it.hasNext()) {
                AlvoVikView view = (AlvoVikView)it.next();
                view.setExampleTitle(text);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Changing the ok label leaves the cancel label's queued command untouched, because the two
     * use different classes.
     */
    @Override
    public final void setOkButtonText(String text) {
        AlvoVikView$$State$SetOkButtonTextCommand command = new AlvoVikView$$State$SetOkButtonTextCommand(this, text);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator it = this.views.iterator();

            while(it.hasNext()) {
                AlvoVikView view = (AlvoVikView)it.next();
                view.setOkButtonText(text);
            }

            this.viewCommands.afterApply(command);
        }
    }
}
