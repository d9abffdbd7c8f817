/*
 * Acts as the restart callback Compose uses to run one of two statistics composables again with
 * the same captured state, callback, modifier and change flags.
 */
package com.zenberel.delivery.client.ui.statistics;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Re-enters PeriodContent when kind is 0 and StatisticsPagePager for any other kind, with the
 * captured arguments.
 */
public final class StatisticsDelegateLambda implements Function2 {
    public final int kind;
    public final LoadedState state;
    public final Function1 onSelect;
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;

    /**
     * The constructor stores its fourth argument as the change flags and its fifth as kind, in
     * that order.
     */
    public StatisticsDelegateLambda(LoadedState loadedState, Function1 function1, androidx.compose.ui.Modifier modifier, int i, int i2) {
        this.kind = i2;
        this.state = loadedState;
        this.onSelect = function1;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i2 = this.kind;
        Composer composer = (Composer) obj;
        switch (i2) {
            case 0:
                // OR-ing 1 into the captured flags sets the force bit before updateChangedFlags
                // adjusts them, so the composable runs again instead of being skipped.
                StatisticsLayoutKt.PeriodContent(this.state, this.onSelect, this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                StatisticsLayoutKt.StatisticsPagePager(this.state, this.onSelect, this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
