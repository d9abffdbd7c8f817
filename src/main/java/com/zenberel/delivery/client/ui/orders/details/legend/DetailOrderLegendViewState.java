/*
 * Acts as the legend view on the presenter's side. Each display call is wrapped in its command,
 * queued in the command buffer, then forwarded to every attached view. All four methods follow the
 * same order: build the command, beforeApply, return early if no view is attached, call each view,
 * afterApply. The command is queued before the early return, so calls made while no view is
 * attached still reach a view when one attaches and the queue is replayed.
 */
package com.zenberel.delivery.client.ui.orders.details.legend;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;

public final class DetailOrderLegendViewState extends MvpViewState implements DetailOrderLegendMvpView {
    @Override
    public final void showLegendPointsHint(String hint) {
        DetailOrderLegendView$$State$SetLegendPointsHintCommand viewCommand = new DetailOrderLegendView$$State$SetLegendPointsHintCommand(this, hint);
        // beforeApply lets the command's strategy place it in the queue. For these commands, that
        // drops an older command of the same kind first.
        this.viewCommands.beforeApply(viewCommand);
        // With no attached view the method stops here and skips afterApply, leaving the queued
        // command for the next attach.
        if (this.hasNotView()) return;
        Iterator iterator = this.views.iterator();

        // Every attached view receives the same hint, so with two views attached the call runs
        // twice.
        while(iterator.hasNext()) {
            DetailOrderLegendMvpView view = (DetailOrderLegendMvpView)iterator.next();
            view.showLegendPointsHint(hint);
        }

        // afterApply runs only after delivery, giving the strategy its chance to adjust the queue
        // once views are updated.
        this.viewCommands.afterApply(viewCommand);
    }

    @Override
    public final void showLegendHint(String hint) {
        // Same sequence as showLegendPointsHint, applied to the general hint text.
        DetailOrderLegendView$$State$SetLegendHintCommand viewCommand = new DetailOrderLegendView$$State$SetLegendHintCommand(this, hint);
        this.viewCommands.beforeApply(viewCommand);
        if (this.hasNotView()) return;
        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            DetailOrderLegendMvpView view = (DetailOrderLegendMvpView)iterator.next();
            view.showLegendHint(hint);
        }

        this.viewCommands.afterApply(viewCommand);
    }

    @Override
    public final void showLegendItems(List viewItemList) {
        // Same sequence, and the list object passed in goes unchanged into both the queued command
        // and each view.
        DetailOrderLegendView$$State$SetLegendItemsCommand viewCommand = new DetailOrderLegendView$$State$SetLegendItemsCommand(this, viewItemList);
        this.viewCommands.beforeApply(viewCommand);
        if (this.hasNotView()) return;
        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            DetailOrderLegendMvpView view = (DetailOrderLegendMvpView)iterator.next();
            view.showLegendItems(viewItemList);
        }

        this.viewCommands.afterApply(viewCommand);
    }

    @Override
    public final void showLegendHintTitle(String title) {
        // Same sequence, applied to the hint title.
        DetailOrderLegendView$$State$SetLegendHintTitleCommand viewCommand = new DetailOrderLegendView$$State$SetLegendHintTitleCommand(this, title);
        this.viewCommands.beforeApply(viewCommand);
        if (this.hasNotView()) return;
        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            DetailOrderLegendMvpView view = (DetailOrderLegendMvpView)iterator.next();
            view.showLegendHintTitle(title);
        }

        this.viewCommands.afterApply(viewCommand);
    }
}
