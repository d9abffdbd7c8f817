/*
 * Records a hidePromocodeButtons call for the view state's replay queue.
 */
package ru.mibetec.client.ui.notification_center.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class NotificationDetailsView$$State$HidePromocodeButtonsCommand extends ViewCommand<NotificationDetailsView> {
    final NotificationDetailsViewState viewState;

    public NotificationDetailsView$$State$HidePromocodeButtonsCommand(NotificationDetailsViewState viewState) {
        // Class-based single strategy: repeated calls keep one entry at the end of the queue,
        // beside any ShowPromocodeButtons entry.
        super("hidePromocodeButtons", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(NotificationDetailsView view) {
        view.hidePromocodeButtons();
    }
}
