/*
 * Moxy view command that records a hideSecondaryBadge call so a view attaching later gets it on
 * replay.
 */
package ru.mibetec.ui.tariff_details.page;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class SyveViaPageView$$State$HideSecondaryBadgeCommand extends ViewCommand<SyveViaPageView>
{
    public SyveViaPageView$$State$HideSecondaryBadgeCommand() {
        // A newer command of this class removes this one from the queue, so the badge is hidden at
        // most once on replay.
        super("hideSecondaryBadge", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(SyveViaPageView mvpView) {
        mvpView.hideSecondaryBadge();
    }
}
