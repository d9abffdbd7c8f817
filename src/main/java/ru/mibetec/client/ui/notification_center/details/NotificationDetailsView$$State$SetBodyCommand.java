/*
 * Holds the body text of a setBody call for delivery now or on replay.
 */
package ru.mibetec.client.ui.notification_center.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class NotificationDetailsView$$State$SetBodyCommand extends ViewCommand<NotificationDetailsView> {
    final NotificationDetailsViewState viewState;
    public final String text;

    public NotificationDetailsView$$State$SetBodyCommand(NotificationDetailsViewState viewState, String text) {
        // Only the newest setBody stays queued, so after setBody with A and then B, a reattached
        // view receives B alone.
        super("setBody", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(NotificationDetailsView view) {
        view.setBody(this.text);
    }
}
