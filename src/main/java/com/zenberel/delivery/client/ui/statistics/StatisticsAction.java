/*
 * Packs three no-argument callbacks into one Function0, chosen by kind. The target object must
 * match the type that kind casts it to.
 */
package com.zenberel.delivery.client.ui.statistics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StatisticsAction implements Function0 {
    public final int kind;
    public final Object target;

    public StatisticsAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // 0: reload statistics, 1: navigate back, otherwise: read the pager's current page
    @Override
    public final Object invoke() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                // Kind 0 needs a StatisticsFragment target. The reload is started through
                // launchWhileAttached instead of running inline.
                StatisticsViewModel statisticsViewModel = (StatisticsViewModel) ((StatisticsFragment) obj).getViewModel();
                statisticsViewModel.launchWhileAttached(statisticsViewModel.loadContent());
                return Unit.INSTANCE;
            case 1:
                ((StatisticsFragment) obj).requireActivity().onBackPressed();
                return Unit.INSTANCE;
            default:
                // Any other kind needs a PagerState target and returns its current page as a boxed
                // Integer instead of Unit.
                return ((com.google.accompanist.pager.PagerState) obj).getCurrentPage();
        }
    }
}
