/*
 * Provides a single shared StatisticsState value with no fields, reached through INSTANCE.
 */
package com.zenberel.delivery.client.ui.statistics;

public final class IdleState implements StatisticsState {
    public static final IdleState INSTANCE = new IdleState();
}
