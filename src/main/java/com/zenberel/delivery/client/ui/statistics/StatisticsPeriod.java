/*
 * A marker interface with no members, implemented by period values such as AllPeriod and
 * MonthPeriod.
 */
package com.zenberel.delivery.client.ui.statistics;

public interface StatisticsPeriod {
}
