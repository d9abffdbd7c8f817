/*
 * Moxy view command that records a showPrimaryAmount call so a view attaching later gets it on
 * replay.
 */
package ru.mibetec.ui.tariff_details.page;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class SyveViaPageView$$State$ShowPrimaryAmountCommand extends ViewCommand<SyveViaPageView>
{
    public SyveViaPageView$$State$ShowPrimaryAmountCommand() {
        // Only the newest show command of this class stays queued; a queued hide command is a
        // different class and is left in place.
        super("showPrimaryAmount", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(SyveViaPageView mvpView) {
        mvpView.showPrimaryAmount();
    }
}
