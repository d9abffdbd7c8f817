/*
 * Carries the url of a loadImage call so a view can receive it now or on replay.
 */
package ru.mibetec.client.ui.notification_center.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class NotificationDetailsView$$State$LoadImageCommand extends ViewCommand<NotificationDetailsView> {
    final NotificationDetailsViewState viewState;
    public final String url;

    public NotificationDetailsView$$State$LoadImageCommand(NotificationDetailsViewState viewState, String url) {
        // Each new call replaces the queued one, so a reattached view receives only the last url
        // given.
        super("loadImage", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.url = url;
    }

    @Override
    public void apply(NotificationDetailsView view) {
        view.loadImage(this.url);
    }
}
