/*
 * Records a hideImage call for replay onto a view attaching later.
 */
package ru.mibetec.client.ui.notification_center.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class NotificationDetailsView$$State$HideImageCommand extends ViewCommand<NotificationDetailsView> {
    final NotificationDetailsViewState viewState;

    public NotificationDetailsView$$State$HideImageCommand(NotificationDetailsViewState viewState) {
        // Kept once in the queue and independent of LoadImage, so after load then hide, replay
        // runs both in that order.
        super("hideImage", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(NotificationDetailsView view) {
        view.hideImage();
    }
}
