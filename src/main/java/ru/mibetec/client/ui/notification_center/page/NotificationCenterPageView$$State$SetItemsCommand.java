/*
 * Replayable command that delivers a list of items to each attached view.
 */
package ru.mibetec.client.ui.notification_center.page;

import java.util.List;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class NotificationCenterPageView$$State$SetItemsCommand extends ViewCommand<NotificationCenterPageMvpView> {
    public NotificationCenterPageView$$State$SetItemsCommand(NotificationCenterPageViewState viewState, List items) {
        // Only the newest items command is kept. The list reference is stored as given, not
        // copied, so replay hands over that same list object.
        super("setItems", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.items = items;
    }

    final NotificationCenterPageViewState viewState;

    public final List<NotificationItem> items;

    @Override
    public void apply(NotificationCenterPageMvpView mvpView) {
        mvpView.setItems(items);
    }
}
