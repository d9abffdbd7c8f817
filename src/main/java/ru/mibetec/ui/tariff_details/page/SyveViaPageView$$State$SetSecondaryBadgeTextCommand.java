/*
 * Moxy view command that keeps the text given to setSecondaryBadgeText and passes it to views that
 * attach after the call.
 */
package ru.mibetec.ui.tariff_details.page;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class SyveViaPageView$$State$SetSecondaryBadgeTextCommand extends ViewCommand<SyveViaPageView>
{
    public final String text;

    public SyveViaPageView$$State$SetSecondaryBadgeTextCommand(String text) {
        // A later call of the same kind drops this command from the queue, so replay delivers only
        // the last badge text.
        super("setSecondaryBadgeText", AddToEndSingleStrategy.class);
        this.text = text;
    }

    @Override
    public void apply(SyveViaPageView mvpView) {
        mvpView.setSecondaryBadgeText(text);
    }
}
