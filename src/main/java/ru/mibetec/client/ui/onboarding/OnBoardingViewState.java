/*
 * Implements each OnBoardingView method by wrapping the call in its matching command and passing
 * it through the Moxy command queue. The call then goes to every attached view. Each method keeps
 * one order: beforeApply lets the queue store or drop the command by its strategy, the method
 * returns early if no view is attached, and otherwise every view gets the call before afterApply
 * runs. Because beforeApply comes first, caption, mode and scroll commands survive for views
 * attached later. Item commands under SkipStrategy are lost when no view is present.
 */
package ru.mibetec.client.ui.onboarding;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommands;

public final class OnBoardingViewState extends MvpViewState<OnBoardingView> implements OnBoardingView {

    @Override
    public final void setAcceptCaption(String text) {
        OnBoardingView$$State$SetAcceptCaptionCommand command = new OnBoardingView$$State$SetAcceptCaptionCommand(this, text);
        ViewCommands<OnBoardingView> viewCommands = this.viewCommands;
        // beforeApply must run before the view check so the caption is queued even with no view
        // attached. Moving it below the check would lose captions set early.
        viewCommands.beforeApply(command);
        // The early return also skips afterApply. The queued command waits until a view attaches.
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((OnBoardingView) it.next()).setAcceptCaption(text);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void measureItems(List items) {
        OnBoardingView$$State$MeasureItemsCommand command = new OnBoardingView$$State$MeasureItemsCommand(this, items);
        ViewCommands<OnBoardingView> viewCommands = this.viewCommands;
        // With SkipStrategy nothing is queued, so if no view is attached this call has no lasting
        // effect.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((OnBoardingView) it.next()).measureItems(items);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void setSkipCaption(String text) {
        OnBoardingView$$State$SetSkipCaptionCommand command = new OnBoardingView$$State$SetSkipCaptionCommand(this, text);
        ViewCommands<OnBoardingView> viewCommands = this.viewCommands;
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((OnBoardingView) it.next()).setSkipCaption(text);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void applyItemsToAdapter(List items) {
        // Like measureItems, the list reaches only views attached right now, because SkipStrategy
        // keeps it out of the queue.
        OnBoardingView$$State$ApplyItemsToAdapterCommand command = new OnBoardingView$$State$ApplyItemsToAdapterCommand(this, items);
        ViewCommands<OnBoardingView> viewCommands = this.viewCommands;
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((OnBoardingView) it.next()).applyItemsToAdapter(items);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void setLegacyMode() {
        // Legacy and global mode use separate command classes. Each one replaces only an earlier
        // command of its own class, so the queue can hold one of each, replayed in the order they
        // were issued.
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
    public final void setNextCaption(String text) {
        OnBoardingView$$State$SetNextCaptionCommand command = new OnBoardingView$$State$SetNextCaptionCommand(this, text);
        ViewCommands<OnBoardingView> viewCommands = this.viewCommands;
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((OnBoardingView) it.next()).setNextCaption(text);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void smoothScrollToPosition(int position) {
        OnBoardingView$$State$SmoothScrollToPositionCommand command = new OnBoardingView$$State$SmoothScrollToPositionCommand(this, position);
        // Repeated scroll requests collapse to the latest in the queue. If positions 1 then 2 are
        // requested with no view attached, a view attached later receives only 2.
        ViewCommands<OnBoardingView> viewCommands = this.viewCommands;
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((OnBoardingView) it.next()).smoothScrollToPosition(position);
        }
        viewCommands.afterApply(command);
    }

}
