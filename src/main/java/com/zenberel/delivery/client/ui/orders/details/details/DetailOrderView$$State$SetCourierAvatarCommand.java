/*
 * Carries an avatarUrl string to DetailOrderView.setCourierAvatar. Only the newest command of this
 * kind stays queued under AddToEndSingleStrategy, so a view that attaches later loads the last URL
 * passed, not the earlier ones.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailOrderView$$State$SetCourierAvatarCommand extends ViewCommand<DetailOrderView> {
    public DetailOrderView$$State$SetCourierAvatarCommand(DetailOrderViewState viewState, String avatarUrl) {
        super("setCourierAvatar", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.avatarUrl = avatarUrl;
    }

    final DetailOrderViewState viewState;
    public final String avatarUrl;

    @Override
    public void apply(DetailOrderView object) {
        object.setCourierAvatar(avatarUrl);
    }
}
