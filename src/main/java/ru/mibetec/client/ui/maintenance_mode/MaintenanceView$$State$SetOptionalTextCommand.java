/*
 * Stores the text of a setOptionalText call and applies it to a MaintenanceView, so newly attached
 * views also receive it.
 */
package ru.mibetec.client.ui.maintenance_mode;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class MaintenanceView$$State$SetOptionalTextCommand extends ViewCommand<MaintenanceView> {
    public final String text;
    final MaintenanceViewState viewState;

    public MaintenanceView$$State$SetOptionalTextCommand(MaintenanceViewState viewState, String text) {
        // The strategy matches by class, so a second call replaces the first in the replay queue.
        super("setOptionalText", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(MaintenanceView maintenanceView) {
        maintenanceView.setOptionalText(this.text);
    }
}
