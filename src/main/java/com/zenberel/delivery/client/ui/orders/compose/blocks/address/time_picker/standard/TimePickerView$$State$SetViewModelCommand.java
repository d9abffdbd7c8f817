/*
 * Records one setViewModel call carrying the date, start and end item lists, and replays them
 * together; AddToEndSingleStrategy keeps only the latest such command queued.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard;

import java.util.List;

import app.ui.adapter.DateViewModel;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class TimePickerView$$State$SetViewModelCommand extends ViewCommand<TimePickerView> {
    final TimePickerViewState viewState;
    /**
     * The three lists are stored as given and passed together in apply, so on replay a view gets
     * the date, start and end lists from the same call.
     */
    public final List<DateViewModel> dateViewModelList;
    public final List<DateViewModel> startViewModelList;
    public final List<DateViewModel> endViewModelList;

    public TimePickerView$$State$SetViewModelCommand(TimePickerViewState viewState, List<DateViewModel> dateViewModelList, List<DateViewModel> startViewModelList, List<DateViewModel> endViewModelList) {
        super("setViewModel", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.dateViewModelList = dateViewModelList;
        this.startViewModelList = startViewModelList;
        this.endViewModelList = endViewModelList;
    }

    @Override
    public void apply(TimePickerView view) {
        view.setViewModel(this.dateViewModelList, this.startViewModelList, this.endViewModelList);
    }
}
