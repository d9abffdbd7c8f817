/*
 * Moxy view command that keeps the entry list given to updateList and hands it to views attached
 * later.
 */
package ru.mibetec.ui.tariff_details.page;

import java.util.List;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

import ui.tariff_details.entries.EntryItemView;

public class SyveViaPageView$$State$UpdateListCommand extends ViewCommand<SyveViaPageView>
{
    public final List<EntryItemView> viewItems;

    public SyveViaPageView$$State$UpdateListCommand(List viewItems) {
        super("updateList", AddToEndSingleStrategy.class);
        // Stores the reference as given, without copying, so changes the caller makes to that list
        // afterwards are seen on replay.
        this.viewItems = viewItems;
    }

    @Override
    public void apply(SyveViaPageView mvpView) {
        mvpView.updateList(viewItems);
    }
}
