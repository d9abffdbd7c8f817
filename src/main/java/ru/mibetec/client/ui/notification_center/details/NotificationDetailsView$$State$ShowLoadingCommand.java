/*
 * Records a showLoading call under the loading tag it shares with HideLoading.
 */
package ru.mibetec.client.ui.notification_center.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class NotificationDetailsView$$State$ShowLoadingCommand extends ViewCommand<NotificationDetailsView> {
    final NotificationDetailsViewState viewState;

    public NotificationDetailsView$$State$ShowLoadingCommand(NotificationDetailsViewState viewState) {
        // Replaces whichever loading-tagged command is queued, so hide then show replays only
        // showLoading.
        super("loading", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(NotificationDetailsView view) {
        view.showLoading();
    }
}
