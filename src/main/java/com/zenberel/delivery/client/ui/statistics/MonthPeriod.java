/*
 * Identifies a statistics period by a year and a month, with value equality over both fields, so
 * equal periods match as keys or list elements.
 */
package com.zenberel.delivery.client.ui.statistics;

public final class MonthPeriod implements StatisticsPeriod {
    public final int year;
    public final int month;

    /**
     * Neither value is range-checked; any int is stored as given.
     */
    public MonthPeriod(int year, int month) {
        this.year = year;
        this.month = month;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MonthPeriod) {
                MonthPeriod monthPeriod = (MonthPeriod) obj;
                return this.year == monthPeriod.year && this.month == monthPeriod.month;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so year 10 and month 3 hash to 10 * 31 + 3 =
        // 313.
        return (Integer.hashCode(this.year) * 31) + Integer.hashCode(this.month);
    }

    @Override
    public final String toString() {
        return "Month(year=" + this.year + ", month=" + this.month + ")";
    }
}
