/*
 * Moxy view state that stands between the presenter and the attached views. Each method wraps its
 * call in a command, passes it to viewCommands.beforeApply, then, if any view is attached, calls
 * the same method on every view and reports afterApply. With no view attached it returns right
 * after beforeApply, leaving the command with viewCommands so it can be replayed when a view
 * attaches.
 */
package ru.mibetec.ui.tariff_details.details;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;

public final class SyveViaViewState extends MvpViewState<SyveViaMvpView> implements SyveViaMvpView {

    @Override
    public final void initPages() {
        SyveViaView$$State$InitPagesCommand initPagesCommand = new SyveViaView$$State$InitPagesCommand(this);
        // beforeApply runs before any view is touched, so the command is recorded even when no
        // view is present.
        this.viewCommands.beforeApply(initPagesCommand);
        // This early return also skips afterApply, so afterApply is called only when views
        // actually got the call.
        if (hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((SyveViaMvpView) iterator.next()).initPages();
        }
        this.viewCommands.afterApply(initPagesCommand);
    }

    @Override
    public final void setButtonText(String text) {
        // The command keeps text, so a view attached after this call still receives this label.
        SyveViaView$$State$SetButtonTextCommand setButtonTextCommand = new SyveViaView$$State$SetButtonTextCommand(this, text);
        this.viewCommands.beforeApply(setButtonTextCommand);
        if (hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((SyveViaMvpView) iterator.next()).setButtonText(text);
        }
        // afterApply runs only after every attached view has received the new text.
        this.viewCommands.afterApply(setButtonTextCommand);
    }

    @Override
    public final void hideButton() {
        SyveViaView$$State$HideButtonCommand hideButtonCommand = new SyveViaView$$State$HideButtonCommand(this);
        // Because hide and show share one tag, recording this command displaces a pending show
        // command, and the reverse.
        this.viewCommands.beforeApply(hideButtonCommand);
        if (hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((SyveViaMvpView) iterator.next()).hideButton();
        }
        this.viewCommands.afterApply(hideButtonCommand);
    }

    @Override
    public final void showButton() {
        SyveViaView$$State$ShowButtonCommand showButtonCommand = new SyveViaView$$State$ShowButtonCommand(this);
        this.viewCommands.beforeApply(showButtonCommand);
        if (hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        // Each attached view is shown the button in the order the views collection yields them.
        while (iterator.hasNext()) {
            ((SyveViaMvpView) iterator.next()).showButton();
        }
        this.viewCommands.afterApply(showButtonCommand);
    }

    @Override
    public final void exit() {
        SyveViaView$$State$ExitCommand exitCommand = new SyveViaView$$State$ExitCommand(this);
        // exit is recorded through the same path as the other commands, so a view that is not
        // attached yet would receive it when it attaches.
        this.viewCommands.beforeApply(exitCommand);
        if (hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((SyveViaMvpView) iterator.next()).exit();
        }
        // Runs after the loop, so it is skipped entirely when no view was attached.
        this.viewCommands.afterApply(exitCommand);
    }
}
