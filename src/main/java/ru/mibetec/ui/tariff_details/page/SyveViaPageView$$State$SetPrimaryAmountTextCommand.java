/*
 * Moxy view command that keeps the text given to setPrimaryAmountText and passes it to views that
 * attach after the call.
 */
package ru.mibetec.ui.tariff_details.page;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class SyveViaPageView$$State$SetPrimaryAmountTextCommand extends ViewCommand<SyveViaPageView>
{
    public final String text;

    public SyveViaPageView$$State$SetPrimaryAmountTextCommand(String text) {
        // Only the newest command of this class stays queued, so repeated text updates replay as a
        // single call with the last text.
        super("setPrimaryAmountText", AddToEndSingleStrategy.class);
        this.text = text;
    }

    @Override
    public void apply(SyveViaPageView mvpView) {
        mvpView.setPrimaryAmountText(text);
    }
}
