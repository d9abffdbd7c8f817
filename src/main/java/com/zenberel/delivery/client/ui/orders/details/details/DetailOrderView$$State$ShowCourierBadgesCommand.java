/*
 * Carries a list of kotlin Pair entries, each holding two CharSequence values, to
 * DetailOrderView.showCourierBadges. The list is kept by reference rather than copied here, so
 * edits made to it before a replay reach the view; AddToEndSingleStrategy keeps only the latest
 * list queued.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import java.util.List;

import kotlin.Pair;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailOrderView$$State$ShowCourierBadgesCommand extends ViewCommand<DetailOrderView> {
    public DetailOrderView$$State$ShowCourierBadgesCommand(DetailOrderViewState viewState, List<? extends Pair<? extends CharSequence, ? extends CharSequence>> badges) {
        super("showCourierBadges", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.badges = badges;
    }

    final DetailOrderViewState viewState;
    public final List<? extends Pair<? extends CharSequence, ? extends CharSequence>> badges;

    @Override
    public void apply(DetailOrderView object) {
        object.showCourierBadges(badges);
    }
}
