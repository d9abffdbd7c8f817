/*
 * Carries the link of an openLink call from the view state to an attached view.
 */
package ru.mibetec.client.ui.notification_center.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class NotificationDetailsView$$State$OpenLinkCommand extends ViewCommand<NotificationDetailsView> {
    final NotificationDetailsViewState viewState;
    public final String link;

    public NotificationDetailsView$$State$OpenLinkCommand(NotificationDetailsViewState viewState, String link) {
        // One execution: a link given while no view is attached is applied when a view attaches
        // and then removed, so it is never sent again.
        super("openLink", OneExecutionStateStrategy.class);
        this.viewState = viewState;
        this.link = link;
    }

    @Override
    public void apply(NotificationDetailsView view) {
        view.openLink(this.link);
    }
}
