/*
 * Moxy view command that records a hidePrimaryBadge call for replay when a view attaches.
 */
package ru.mibetec.ui.tariff_details.page;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class SyveViaPageView$$State$HidePrimaryBadgeCommand extends ViewCommand<SyveViaPageView>
{
    public SyveViaPageView$$State$HidePrimaryBadgeCommand() {
        // With AddToEndSingleStrategy, only the latest command of this class stays in the queue.
        super("hidePrimaryBadge", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(SyveViaPageView mvpView) {
        mvpView.hidePrimaryBadge();
    }
}
