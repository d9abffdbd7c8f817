/*
 * Converts a Joda DateTime to epoch milliseconds and back, with Long.MIN_VALUE marking null. It
 * also serves as a ThreeTen TemporalQuery whose result depends on the code passed to the
 * constructor.
 */
package com.zenberel.delivery.client.ui.about;

import java.util.Date;


import org.joda.time.DateTime;
import org.threeten.bp.LocalTime;
import org.threeten.bp.YearMonth;
import org.threeten.bp.temporal.ChronoField;
import org.threeten.bp.temporal.TemporalAccessor;
import org.threeten.bp.temporal.TemporalQueries;
import org.threeten.bp.temporal.TemporalQuery;

/**
 * The int type picks the query queryFrom runs.
 */
public final class DateTimeAdapter implements TemporalQuery<Object> {
    // Selects which query queryFrom performs
    public final int type;

    public DateTimeAdapter(int type) {
        this.type = type;
    }

    /**
     * This is the inverse of toMillis: Long.MIN_VALUE yields null, so toDateTime(toMillis(null))
     * is null. Any other value becomes a DateTime at that instant in the default zone.
     */
    public static DateTime toDateTime(long millis) {
        if (millis == Long.MIN_VALUE) {
            return null;
        }
        return new DateTime(millis);
    }

    public static long toMillis(DateTime time) {
        if (time != null) {
            Date date = time.toDate();
            if (date != null) {
                return date.getTime();
            }
        }
        return Long.MIN_VALUE;
    }

    @Override
    public Object queryFrom(TemporalAccessor temporal) {
        switch (type) {
            case 18:
                return LocalTime.from(temporal);
            case 19:
                return YearMonth.from(temporal);
            case 20:
                return temporal.query(TemporalQueries.zoneId());
            // Codes other than 18 to 20 land here. Case 18 throws when no time can be read, but
            // this branch returns null when NANO_OF_DAY is unsupported.
            default:
                {
                    ChronoField field = ChronoField.NANO_OF_DAY;
                    return temporal.isSupported(field) ? LocalTime.ofNanoOfDay(temporal.getLong(field)) : null;
                }
        }
    }
}
