/*
 * Moxy view command that stores the boolean passed to indicateFormTypeIcon and replays it on views
 * attached after the call.
 */
package ru.mibetec.ui.tariff_details.page;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class SyveViaPageView$$State$IndicateFormTypeIconCommand extends ViewCommand<SyveViaPageView>
{
    public final boolean indicated;

    public SyveViaPageView$$State$IndicateFormTypeIconCommand(boolean indicated) {
        // Queuing another call replaces this one, so replay applies only the latest flag; for
        // example, true then false replays false.
        super("indicateFormTypeIcon", AddToEndSingleStrategy.class);
        this.indicated = indicated;
    }

    @Override
    public void apply(SyveViaPageView mvpView) {
        mvpView.indicateFormTypeIcon(indicated);
    }
}
