/*
 * Moxy view command that keeps the text given to setPrimaryBadgeText and passes it to views that
 * attach after the call.
 */
package ru.mibetec.ui.tariff_details.page;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class SyveViaPageView$$State$SetPrimaryBadgeTextCommand extends ViewCommand<SyveViaPageView>
{
    public final String text;

    public SyveViaPageView$$State$SetPrimaryBadgeTextCommand(String text) {
        // A later setPrimaryBadgeText replaces this queued command, so a new view receives only
        // the most recent badge text.
        super("setPrimaryBadgeText", AddToEndSingleStrategy.class);
        this.text = text;
    }

    @Override
    public void apply(SyveViaPageView mvpView) {
        mvpView.setPrimaryBadgeText(text);
    }
}
