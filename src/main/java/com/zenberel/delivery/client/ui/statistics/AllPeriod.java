/*
 * Provides a single shared StatisticsPeriod value with no fields, reached through INSTANCE.
 */
package com.zenberel.delivery.client.ui.statistics;

public final class AllPeriod implements StatisticsPeriod {
    public static final AllPeriod INSTANCE = new AllPeriod();
}
