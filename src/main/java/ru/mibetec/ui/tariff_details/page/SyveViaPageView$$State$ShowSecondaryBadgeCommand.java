/*
 * Moxy view command that records a showSecondaryBadge call so a view attaching later gets it on
 * replay.
 */
package ru.mibetec.ui.tariff_details.page;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class SyveViaPageView$$State$ShowSecondaryBadgeCommand extends ViewCommand<SyveViaPageView>
{
    public SyveViaPageView$$State$ShowSecondaryBadgeCommand() {
        // Only the newest command of this class is kept; whichever of show and hide was queued
        // last decides the replayed visibility.
        super("showSecondaryBadge", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(SyveViaPageView mvpView) {
        mvpView.showSecondaryBadge();
    }
}
