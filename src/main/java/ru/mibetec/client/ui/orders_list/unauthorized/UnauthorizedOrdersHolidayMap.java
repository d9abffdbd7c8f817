/*
 * Holds an int per Holiday ordinal: NEW_YEAR maps to 1 and every other constant to 0, so a switch
 * can branch on Holiday by int.
 */
package ru.mibetec.client.ui.orders_list.unauthorized;

import ru.mibetec.model.holiday.Holiday;

/**
 * Holiday Map
 */
public abstract class UnauthorizedOrdersHolidayMap {
  public static final int[] $EnumSwitchMapping$0;

  static {
    int[] mapping = new int[Holiday.values().length];
    try {
      mapping[Holiday.NEW_YEAR.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    $EnumSwitchMapping$0 = mapping;
  }
}
