/*
 * Draws the statistics screen for a fragment as a composable body. Each run collects the view
 * model's state flow as Compose state. It then builds or reuses three callbacks held in remembered
 * slots, for reload, period selection and back, and passes them with the state to
 * StatisticsScreen. When Compose reports that nothing changed, the whole group is skipped.
 */
package com.zenberel.delivery.client.ui.statistics;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StatisticsContent implements Function2 {
    public final StatisticsFragment fragment;

    public StatisticsContent(StatisticsFragment statisticsFragment) {
        this.fragment = statisticsFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changedFlags = (Integer) obj2;
        // A value of 2 in the low two bits means the inputs are unchanged. shouldExecute also
        // receives bit 0 separately as the force flag.
        boolean parametersChanged = (changedFlags & 3) != 2;
        int forceFlag = changedFlags & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(parametersChanged, forceFlag)) {
            StatisticsFragment statisticsFragment = this.fragment;
            StatisticsViewState statisticsViewState = (StatisticsViewState) SnapshotStateKt.collectAsState(((StatisticsViewModel) statisticsFragment.getViewModel()).getStateFlow2(), null, composerImpl, 0, 1).getValue();
            // Callbacks are remembered and recreated only when the fragment instance changes
            boolean fragmentChanged = composerImpl.changed(statisticsFragment);
            // rememberedValue reads the next slot in sequence, so the three remember blocks must
            // keep this order. On the first composition each slot holds Empty, so a new callback
            // is created and stored.
            Object reloadAction = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // A different fragment instance replaces the stored callback, so the callback never
            // keeps pointing at an old fragment.
            if (fragmentChanged || reloadAction == empty) {
                reloadAction = new StatisticsAction(statisticsFragment, 0);
                composerImpl.updateRememberedValue(reloadAction);
            }
            Function0 onReload = (Function0) reloadAction;
            boolean fragmentChangedForPeriod = composerImpl.changed(statisticsFragment);
            Object periodHandler = composerImpl.rememberedValue();
            if (fragmentChangedForPeriod || periodHandler == empty) {
                periodHandler = new PeriodSelectionHandler(statisticsFragment);
                composerImpl.updateRememberedValue(periodHandler);
            }
            Function1 onPeriodSelected = (Function1) periodHandler;
            boolean fragmentChangedForBack = composerImpl.changed(statisticsFragment);
            Object backAction = composerImpl.rememberedValue();
            if (fragmentChangedForBack || backAction == empty) {
                backAction = new StatisticsAction(statisticsFragment, 1);
                composerImpl.updateRememberedValue(backAction);
            }
            StatisticsLayoutKt.StatisticsScreen(statisticsViewState, onReload, onPeriodSelected, (Function0) backAction, composerImpl, 0);
        } else {
            // Skipping keeps the previously emitted UI and the remembered slots untouched.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
