/*
 * Moxy view command that keeps the text given to setSecondaryAmountText and passes it to views
 * that attach after the call.
 */
package ru.mibetec.ui.tariff_details.page;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class SyveViaPageView$$State$SetSecondaryAmountTextCommand extends ViewCommand<SyveViaPageView>
{
    public final String text;

    public SyveViaPageView$$State$SetSecondaryAmountTextCommand(String text) {
        // A later call of the same kind drops this command from the queue, so replay delivers only
        // the last amount text.
        super("setSecondaryAmountText", AddToEndSingleStrategy.class);
        this.text = text;
    }

    @Override
    public void apply(SyveViaPageView mvpView) {
        mvpView.setSecondaryAmountText(text);
    }
}
