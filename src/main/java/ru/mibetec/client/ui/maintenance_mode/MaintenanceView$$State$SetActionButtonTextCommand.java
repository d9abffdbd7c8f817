/*
 * Holds the button text from a setActionButtonText call and hands it to a MaintenanceView when
 * applied, including views attached after the call.
 */
package ru.mibetec.client.ui.maintenance_mode;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class MaintenanceView$$State$SetActionButtonTextCommand extends ViewCommand<MaintenanceView> {
    public final String text;
    final MaintenanceViewState viewState;

    public MaintenanceView$$State$SetActionButtonTextCommand(MaintenanceViewState viewState, String text) {
        // Only the latest text of this class stays queued for replay.
        super("setActionButtonText", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(MaintenanceView maintenanceView) {
        maintenanceView.setActionButtonText(this.text);
    }
}
