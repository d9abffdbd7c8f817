/*
 * Reacts to page indexes emitted by a pager flow by reporting the period of a newly reached page.
 * Each emitted index is compared with the page that was selected when the collector was built.
 * Only a different index looks up that page in the loaded state and passes its period to the
 * callback.
 */
package com.zenberel.delivery.client.ui.statistics;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.FlowCollector;

public final class PagerPageCollector implements FlowCollector {
    public final int selectedPage;
    public final Function1 onPageChanged;
    public final LoadedState state;

    public PagerPageCollector(int selectedPage, Function1 function1, LoadedState loadedState) {
        this.selectedPage = selectedPage;
        this.onPageChanged = function1;
        this.state = loadedState;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        int intValue = ((Number) obj).intValue();
        // With selectedPage 2, emitting 2 does nothing, while emitting 3 calls onPageChanged with
        // pages.get(3).period. The index must be a valid position in pages.
        if (intValue != this.selectedPage) {
            StatisticsPeriod period = this.state.pages.get(intValue).period;
            this.onPageChanged.invoke(period);
        }
        // Returns at once without suspending, so the continuation is never used.
        return Unit.INSTANCE;
    }
}
