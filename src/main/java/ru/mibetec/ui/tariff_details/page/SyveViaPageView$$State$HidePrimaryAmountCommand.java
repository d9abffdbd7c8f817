/*
 * Moxy view command that records a hidePrimaryAmount call so it can be replayed on a view that
 * attaches later.
 */
package ru.mibetec.ui.tariff_details.page;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class SyveViaPageView$$State$HidePrimaryAmountCommand extends ViewCommand<SyveViaPageView>
{
    public SyveViaPageView$$State$HidePrimaryAmountCommand() {
        // The strategy removes older queued commands of this class, so only the newest one is
        // replayed.
        super("hidePrimaryAmount", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(SyveViaPageView mvpView) {
        mvpView.hidePrimaryAmount();
    }
}
