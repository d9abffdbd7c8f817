/*
 * Lookup tables that turn enum ordinals into small case numbers for switches over ZenreRixOrigin,
 * AddressSelectionType, PaymentType and Order.Status. They are filled once when the class
 * initializes, and any constant left unlisted reads 0.
 */
package app.zenrerix;

import ru.mibetec.client.model.shared.PaymentType;
import ru.mibetec.model.compose_order.AddressSelectionType;
import ru.mibetec.model.compose_order.local.ZenreRixOrigin;
import ru.mibetec.model.order.local.Order;

public abstract class SwitchMappings {
  public static final int[] $EnumSwitchMapping$0;

  public static final int[] $EnumSwitchMapping$1;

  public static final int[] $EnumSwitchMapping$2;

  public static final int[] $EnumSwitchMapping$3;

  static {
    // Sizing each table by values().length keeps every ordinal in bounds, even for constants not
    // listed here.
    int[] iArr = new int[ZenreRixOrigin.values().length];
    // Unlike ZenreRixOriginMapping, CLONE is 2 and EDIT is 3 here, so the two tables are not
    // interchangeable.
    iArr[ZenreRixOrigin.NEW.ordinal()] = 1;
    iArr[ZenreRixOrigin.CLONE.ordinal()] = 2;
    iArr[ZenreRixOrigin.EDIT.ordinal()] = 3;
    $EnumSwitchMapping$0 = iArr;
    int[] iArr2 = new int[AddressSelectionType.values().length];
    // Numbers start at 1 so 0 can mean an unlisted constant; GEO_SUGGESTION reads 4 whatever its
    // ordinal.
    iArr2[AddressSelectionType.MANUAL_INPUT.ordinal()] = 1;
    iArr2[AddressSelectionType.ADDRESS_BOOK.ordinal()] = 2;
    iArr2[AddressSelectionType.RECENT_ADDRESS.ordinal()] = 3;
    iArr2[AddressSelectionType.GEO_SUGGESTION.ordinal()] = 4;
    iArr2[AddressSelectionType.MAP_PIN.ordinal()] = 5;
    $EnumSwitchMapping$1 = iArr2;
    int[] iArr3 = new int[PaymentType.values().length];
    // Five payment types get 1 through 5 in listing order; for example, QIWI reads 3.
    iArr3[PaymentType.CASH.ordinal()] = 1;
    iArr3[PaymentType.BANK_CARD.ordinal()] = 2;
    iArr3[PaymentType.QIWI.ordinal()] = 3;
    iArr3[PaymentType.LEGAL_ENTITY.ordinal()] = 4;
    iArr3[PaymentType.PAYMENT_SYSTEM.ordinal()] = 5;
    $EnumSwitchMapping$2 = iArr3;
    int[] iArr4 = new int[Order.Status.values().length];
    // Numbers follow this listing, not declaration order: REACTIVATED reads 1 and DELETED reads
    // 11, wherever they are declared in Order.Status.
    iArr4[Order.Status.REACTIVATED.ordinal()] = 1;
    iArr4[Order.Status.CANCELED.ordinal()] = 2;
    iArr4[Order.Status.NEW.ordinal()] = 3;
    iArr4[Order.Status.AVAILABLE.ordinal()] = 4;
    iArr4[Order.Status.ACTIVE.ordinal()] = 5;
    iArr4[Order.Status.COURIER_IS_ON_HIS_WAY.ordinal()] = 6;
    iArr4[Order.Status.COMPLETED.ordinal()] = 7;
    iArr4[Order.Status.DELAYED.ordinal()] = 8;
    iArr4[Order.Status.PLANNED.ordinal()] = 9;
    iArr4[Order.Status.SUSPENDED_ORDER_PLANNED.ordinal()] = 10;
    iArr4[Order.Status.DELETED.ordinal()] = 11;
    $EnumSwitchMapping$3 = iArr4;
  }
}
