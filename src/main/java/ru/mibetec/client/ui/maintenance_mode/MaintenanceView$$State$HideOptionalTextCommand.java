/*
 * Records a hideOptionalText call so the view state can replay it later on a MaintenanceView.
 */
package ru.mibetec.client.ui.maintenance_mode;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class MaintenanceView$$State$HideOptionalTextCommand extends ViewCommand<MaintenanceView> {
    final MaintenanceViewState viewState;

    public MaintenanceView$$State$HideOptionalTextCommand(MaintenanceViewState viewState) {
        // Tagged like ShowOptionalTextCommand, so the later of the two replaces the earlier in the
        // replay queue.
        super("optionalText", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(MaintenanceView view) {
        view.hideOptionalText();
    }
}
