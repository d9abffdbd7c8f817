/*
 * Keeps the text of a setTitle call and replays it on a MaintenanceView that attaches or
 * reattaches later.
 */
package ru.mibetec.client.ui.maintenance_mode;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class MaintenanceView$$State$SetTitleCommand extends ViewCommand<MaintenanceView> {
    public final String text;
    final MaintenanceViewState viewState;

    public MaintenanceView$$State$SetTitleCommand(MaintenanceViewState viewState, String text) {
        // Same-class commands replace each other, so only the newest title is replayed.
        super("setTitle", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(MaintenanceView maintenanceView) {
        maintenanceView.setTitle(this.text);
    }
}
