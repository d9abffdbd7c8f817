/*
 * A marker interface with no members, implemented by screen states such as IdleState and
 * LoadingState.
 */
package com.zenberel.delivery.client.ui.statistics;

public interface StatisticsState {
}
