/*
 * Records a showOptionalText call for replay on a MaintenanceView that attaches later.
 */
package ru.mibetec.client.ui.maintenance_mode;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class MaintenanceView$$State$ShowOptionalTextCommand extends ViewCommand<MaintenanceView> {
    final MaintenanceViewState viewState;

    public MaintenanceView$$State$ShowOptionalTextCommand(MaintenanceViewState viewState) {
        // Same tag as HideOptionalTextCommand, so only the last show or hide survives in the
        // queue.
        super("optionalText", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(MaintenanceView view) {
        view.showOptionalText();
    }
}
