/*
 * Moxy view command that records a hideSecondaryAmount call so a view attaching later gets it on
 * replay.
 */
package ru.mibetec.ui.tariff_details.page;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class SyveViaPageView$$State$HideSecondaryAmountCommand extends ViewCommand<SyveViaPageView>
{
    public SyveViaPageView$$State$HideSecondaryAmountCommand() {
        // Hide and show are separate classes, so after hide, show, hide the queue holds show then
        // hide and replay leaves the amount hidden.
        super("hideSecondaryAmount", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(SyveViaPageView mvpView) {
        mvpView.hideSecondaryAmount();
    }
}
