/*
 * Moxy view command that records a showPrimaryBadge call for replay when a view attaches.
 */
package ru.mibetec.ui.tariff_details.page;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class SyveViaPageView$$State$ShowPrimaryBadgeCommand extends ViewCommand<SyveViaPageView>
{
    public SyveViaPageView$$State$ShowPrimaryBadgeCommand() {
        // A later show of the primary badge replaces this one, while any queued hide stays and is
        // replayed in queue order.
        super("showPrimaryBadge", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(SyveViaPageView mvpView) {
        mvpView.showPrimaryBadge();
    }
}
