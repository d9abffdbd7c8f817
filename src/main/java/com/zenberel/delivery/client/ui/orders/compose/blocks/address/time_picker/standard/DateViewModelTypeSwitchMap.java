/*
 * Builds a lookup from DateViewModelType ordinals to case numbers 1 to 3 for switching on TIME,
 * TIME_NOW and TIME_DOES_NOT_MATTER.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard;

import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard.items.date.DateViewModelType;

public abstract class DateViewModelTypeSwitchMap {
   public static final int[] $EnumSwitchMapping$0;

   static {
      // Constants not listed keep 0, and each NoSuchFieldError catch lets loading go on if a
      // constant is absent at runtime.
      int[] mapping = new int[DateViewModelType.values().length];
      try {
         mapping[DateViewModelType.TIME.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[DateViewModelType.TIME_NOW.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[DateViewModelType.TIME_DOES_NOT_MATTER.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      $EnumSwitchMapping$0 = mapping;
   }
}
