/*
 * Holds the title of a showPromocodeButtons call so the view state can deliver and replay it.
 */
package ru.mibetec.client.ui.notification_center.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class NotificationDetailsView$$State$ShowPromocodeButtonsCommand extends ViewCommand<NotificationDetailsView> {
    final NotificationDetailsViewState viewState;
    public final CharSequence title;

    public NotificationDetailsView$$State$ShowPromocodeButtonsCommand(NotificationDetailsViewState viewState, CharSequence title) {
        // The newest call wins in the queue and is appended after any HidePromocodeButtons entry,
        // so replay ends by calling showPromocodeButtons with the latest title.
        super("showPromocodeButtons", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.title = title;
    }

    @Override
    public void apply(NotificationDetailsView view) {
        view.showPromocodeButtons(this.title);
    }
}
