/*
 * Replays setText with the stored text on a MaintenanceView when the view state delivers its
 * queued commands.
 */
package ru.mibetec.client.ui.maintenance_mode;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class MaintenanceView$$State$SetTextCommand extends ViewCommand<MaintenanceView> {
    public final String text;
    final MaintenanceViewState viewState;

    public MaintenanceView$$State$SetTextCommand(MaintenanceViewState viewState, String text) {
        // Calling setText twice leaves only the second command queued for replay.
        super("setText", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(MaintenanceView maintenanceView) {
        maintenanceView.setText(this.text);
    }
}
