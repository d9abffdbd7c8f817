/*
 * Moxy view command that keeps the text given to setTitle so the view state can replay it to views
 * attached later.
 */
package ru.mibetec.ui.tariff_details.page;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class SyveViaPageView$$State$SetTitleCommand extends ViewCommand<SyveViaPageView>
{
    public final String text;

    public SyveViaPageView$$State$SetTitleCommand(String text) {
        // Each new title replaces the queued one, so a view that attaches gets only the final
        // title.
        super("setTitle", AddToEndSingleStrategy.class);
        this.text = text;
    }

    @Override
    public void apply(SyveViaPageView mvpView) {
        mvpView.setTitle(text);
    }
}
