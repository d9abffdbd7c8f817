/*
 * Models the loading statistics state as a value type. Two instances are equal exactly when their
 * showIndicator flags match, and hashCode and toString depend only on that field.
 */
package com.zenberel.delivery.client.ui.statistics;

public final class LoadingState implements StatisticsState {
    public final boolean showIndicator;

    public LoadingState(boolean showIndicator) {
        this.showIndicator = showIndicator;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof LoadingState) && this.showIndicator == ((LoadingState) obj).showIndicator;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, which agrees with equals.
        return Boolean.hashCode(this.showIndicator);
    }

    @Override
    public final String toString() {
        return "Loading(showIndicator=" + this.showIndicator + ")";
    }
}
