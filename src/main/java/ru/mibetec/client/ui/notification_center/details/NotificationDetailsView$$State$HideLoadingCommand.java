/*
 * Records a hideLoading call, queued under the shared loading tag.
 */
package ru.mibetec.client.ui.notification_center.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class NotificationDetailsView$$State$HideLoadingCommand extends ViewCommand<NotificationDetailsView> {
    final NotificationDetailsViewState viewState;

    public NotificationDetailsView$$State$HideLoadingCommand(NotificationDetailsViewState viewState) {
        // Tag strategy: any queued command tagged loading, including ShowLoading, is replaced, so
        // after show then hide only hide is replayed.
        super("loading", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(NotificationDetailsView view) {
        view.hideLoading();
    }
}
