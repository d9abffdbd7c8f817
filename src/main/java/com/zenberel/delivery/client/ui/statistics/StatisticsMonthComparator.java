/*
 * Adapts StatisticsViewModel.compareMonths to a two-argument Kotlin function. Both arguments are
 * cast to MonthlyStatistics, so any other type throws ClassCastException.
 */
package com.zenberel.delivery.client.ui.statistics;

import kotlin.jvm.functions.Function2;

import app.statistics.MonthlyStatistics;

public final class StatisticsMonthComparator implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return StatisticsViewModel.compareMonths((MonthlyStatistics) obj, (MonthlyStatistics) obj2);
    }
}
