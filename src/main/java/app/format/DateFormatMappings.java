/*
 * Builds, once at class load, arrays indexed by enum ordinal that give each listed Format and
 * IntervalFormat constant a case number counted from 1, e.g. the DATE_SMART slot holds 3.
 */
package app.format;

import ru.mibetec.base.formatter.date.DateFormatter;

// Ordinal lookup tables for switches over the date formatter enums.
public abstract class DateFormatMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        int[] formatMapping = new int[DateFormatter.Format.values().length];
        // Catching NoSuchFieldError lets the table build even when a constant is absent from the
        // enum at run time; that slot, like any unlisted constant's, stays 0.
        try {
            formatMapping[DateFormatter.Format.TIME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            formatMapping[DateFormatter.Format.DATE_SHORTEST_SMART.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            formatMapping[DateFormatter.Format.DATE_SMART.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            formatMapping[DateFormatter.Format.DATE_TIME_SMART.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = formatMapping;
        int[] intervalMapping = new int[DateFormatter.IntervalFormat.values().length];
        try {
            intervalMapping[DateFormatter.IntervalFormat.FULL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            intervalMapping[DateFormatter.IntervalFormat.SHORT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = intervalMapping;
    }
}
