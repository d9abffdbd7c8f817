/*
 * Carries a loadImage call and its url so the view state can replay it on a MaintenanceView that
 * attaches later.
 */
package ru.mibetec.client.ui.maintenance_mode;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class MaintenanceView$$State$LoadImageCommand extends ViewCommand<MaintenanceView> {
    public final String url;
    final MaintenanceViewState viewState;

    public MaintenanceView$$State$LoadImageCommand(MaintenanceViewState viewState, String url) {
        // The strategy matches by class, so only the newest url stays queued.
        super("loadImage", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.url = url;
    }

    @Override
    public void apply(MaintenanceView maintenanceView) {
        maintenanceView.loadImage(this.url);
    }
}
