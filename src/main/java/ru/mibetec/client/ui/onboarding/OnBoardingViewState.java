package ru.mibetec.client.ui.onboarding;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommands;

/**
 * Each call builds a command and hands it to the queue before checking for views. Commands kept by
 * their strategy are replayed when a view attaches.
 */
public final class OnBoardingViewState extends MvpViewState<OnBoardingView> implements OnBoardingView {

    @Override
    public final void setAcceptCaption(String str) {
        OnBoardingView$$State$SetAcceptCaptionCommand command = new OnBoardingView$$State$SetAcceptCaptionCommand(this, str);
        ViewCommands<OnBoardingView> viewCommands = this.viewCommands;
        // This must run before the hasNotView check. Otherwise a call made while detached would be
        // lost instead of queued.
        viewCommands.beforeApply(command);
        // With no view attached, only the recorded command remains. afterApply is not reached in
        // that case.
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((OnBoardingView) it.next()).setAcceptCaption(str);
        }
        // This runs after every attached view has received the call, so the strategy can drop or
        // keep the command.
        viewCommands.afterApply(command);
    }

    @Override
    public final void measureItems(List list) {
        OnBoardingView$$State$MeasureItemsCommand command = new OnBoardingView$$State$MeasureItemsCommand(this, list);
        ViewCommands<OnBoardingView> viewCommands = this.viewCommands;
        viewCommands.beforeApply(command);
        // measureItems uses SkipStrategy, so a call made with no view attached leaves nothing
        // behind.
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((OnBoardingView) it.next()).measureItems(list);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void setSkipCaption(String str) {
        OnBoardingView$$State$SetSkipCaptionCommand command = new OnBoardingView$$State$SetSkipCaptionCommand(this, str);
        ViewCommands<OnBoardingView> viewCommands = this.viewCommands;
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((OnBoardingView) it.next()).setSkipCaption(str);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void applyItemsToAdapter(List list) {
        OnBoardingView$$State$ApplyItemsToAdapterCommand command = new OnBoardingView$$State$ApplyItemsToAdapterCommand(this, list);
        ViewCommands<OnBoardingView> viewCommands = this.viewCommands;
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((OnBoardingView) it.next()).applyItemsToAdapter(list);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void setLegacyMode() {
        OnBoardingView$$State$SetLegacyModeCommand command = new OnBoardingView$$State$SetLegacyModeCommand(this);
        ViewCommands<OnBoardingView> viewCommands = this.viewCommands;
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((OnBoardingView) it.next()).setLegacyMode();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void setGlobalMode() {
        OnBoardingView$$State$SetGlobalModeCommand command = new OnBoardingView$$State$SetGlobalModeCommand(this);
        ViewCommands<OnBoardingView> viewCommands = this.viewCommands;
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((OnBoardingView) it.next()).setGlobalMode();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void setNextCaption(String str) {
        OnBoardingView$$State$SetNextCaptionCommand command = new OnBoardingView$$State$SetNextCaptionCommand(this, str);
        ViewCommands<OnBoardingView> viewCommands = this.viewCommands;
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((OnBoardingView) it.next()).setNextCaption(str);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void smoothScrollToPosition(int i) {
        OnBoardingView$$State$SmoothScrollToPositionCommand command = new OnBoardingView$$State$SmoothScrollToPositionCommand(this, i);
        ViewCommands<OnBoardingView> viewCommands = this.viewCommands;
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((OnBoardingView) it.next()).smoothScrollToPosition(i);
        }
        viewCommands.afterApply(command);
    }

}
