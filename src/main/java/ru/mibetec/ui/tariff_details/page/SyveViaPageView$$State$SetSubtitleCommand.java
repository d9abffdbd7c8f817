/*
 * Moxy view command that keeps the text given to setSubtitle so the view state can replay it to
 * views attached later.
 */
package ru.mibetec.ui.tariff_details.page;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class SyveViaPageView$$State$SetSubtitleCommand extends ViewCommand<SyveViaPageView>
{
    public final String text;

    public SyveViaPageView$$State$SetSubtitleCommand(String text) {
        // Each new subtitle replaces the queued one, so a view that attaches sees just the final
        // subtitle.
        super("setSubtitle", AddToEndSingleStrategy.class);
        this.text = text;
    }

    @Override
    public void apply(SyveViaPageView mvpView) {
        mvpView.setSubtitle(text);
    }
}
