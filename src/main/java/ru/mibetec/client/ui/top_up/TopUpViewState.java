/*
 * Moxy view state that turns each exit() call into an ExitCommand, lets the command strategy
 * update the replay queue, then forwards exit() to every attached TopUpView.
 */
package ru.mibetec.client.ui.top_up;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;

public final class TopUpViewState extends MvpViewState<TopUpView> implements TopUpView {
    @Override // ru.mibetec.client.ui.top_up.TopUpView
    public final void exit() {
        ViewCommand<TopUpView> topUpView$$State$ExitCommand = new TopUpView$$State$ExitCommand(this);
        this.viewCommands.beforeApply(topUpView$$State$ExitCommand);
        // With no view attached it returns before afterApply, so the command stays queued and is
        // applied when a view attaches.
        if (this.hasNotView()) {
            return;
        }
        Iterator<TopUpView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().exit();
        }
        // afterApply runs only after every attached view has exited, and this is where the
        // one-shot strategy removes the command from the queue.
        this.viewCommands.afterApply(topUpView$$State$ExitCommand);
    }
}
