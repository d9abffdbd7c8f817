/*
 * A Moxy view state that turns each collapse or dismiss call into a command and forwards it to
 * every attached view. beforeApply registers the command first, so a call made with no view
 * attached is still kept. afterApply runs only after all views have handled it.
 */
package ru.mibetec.base.ui.trivial;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;

public final class TrivialBottomPanelFlowViewState extends MvpViewState<TrivialBottomPanelFlowView> implements TrivialBottomPanelFlowView {
    @Override // ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowView
    public final void collapse() {
        TrivialBottomPanelFlowView$$State$CollapseCommand trivialBottomPanelFlowView$$State$CollapseCommand = new TrivialBottomPanelFlowView$$State$CollapseCommand(this);
        this.viewCommands.beforeApply(trivialBottomPanelFlowView$$State$CollapseCommand);
        // With no view attached the method returns before afterApply, so the command stays queued
        // for the next view that attaches.
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((TrivialBottomPanelFlowView) it.next()).collapse();
        }
        // Once every attached view has collapsed, afterApply lets the one-execution strategy drop
        // the command.
        this.viewCommands.afterApply(trivialBottomPanelFlowView$$State$CollapseCommand);
    }

    @Override // ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowView
    public final void dismiss() {
        TrivialBottomPanelFlowView$$State$DismissCommand trivialBottomPanelFlowView$$State$DismissCommand = new TrivialBottomPanelFlowView$$State$DismissCommand(this);
        this.viewCommands.beforeApply(trivialBottomPanelFlowView$$State$DismissCommand);
        // The same early return keeps a pending dismiss queued until a view attaches.
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((TrivialBottomPanelFlowView) it.next()).dismiss();
        }
        this.viewCommands.afterApply(trivialBottomPanelFlowView$$State$DismissCommand);
    }
}
