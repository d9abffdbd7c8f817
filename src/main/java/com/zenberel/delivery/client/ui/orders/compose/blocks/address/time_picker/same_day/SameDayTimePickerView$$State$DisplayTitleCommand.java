/*
 * Sends the dialog title and the headings of the date and interval sections to the picker view as
 * one Moxy command tagged displayTitle. Under AddToEndSingleStrategy, only the latest such triple
 * is kept for replay.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class SameDayTimePickerView$$State$DisplayTitleCommand extends ViewCommand<SameDayTimePickerView> {

    public final String title;
    public final String dateTitle;
    public final String intervalTitle;

    public SameDayTimePickerView$$State$DisplayTitleCommand(
            SameDayTimePickerViewState viewState,
            String title,
            String dateTitle,
            String intervalTitle) {
        super("displayTitle", AddToEndSingleStrategy.class);
        this.viewState =viewState;
        this.title = title;
        this.dateTitle = dateTitle;
        this.intervalTitle = intervalTitle;
    }

    final SameDayTimePickerViewState viewState;

    @Override
    public void apply(SameDayTimePickerView sameDayTimePickerView) {
            // The three strings reach the view in constructor order: title, dateTitle,
            // intervalTitle.
            sameDayTimePickerView.displayTitle(title, dateTitle, intervalTitle);
    }
}
