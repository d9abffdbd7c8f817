/*
 * Fills three int tables once, when the class initializes, each indexed by an enum constant's
 * ordinal. The tables cover order form types, order parameters and address parameters. A switch
 * over one of these enums reads its table and branches on the stored case number. Listed constants
 * get 1 up to n in the order written, and every other slot stays 0.
 */
package ad;

import ru.mibetec.base.model.order.OrderFormType;
import ru.mibetec.model.compose_order.remote.AddressParameter;
import ru.mibetec.model.compose_order.remote.OrderParameter;

// Ordinal lookup tables for switches over order form types, order parameters and address parameters.
public abstract class OrderEnumMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;

    static {
        // Each table is sized by values().length, so every ordinal of the enum at run time is a
        // valid index.
        int[] formTypes = new int[OrderFormType.values().length];
        // If a constant no longer exists when the code runs, NoSuchFieldError is caught and the
        // slot stays 0. Without the catch, class initialization would fail.
        try {
            formTypes[OrderFormType.SAME_DAY.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$0 = formTypes;
        // Example: PAYMENT_METHOD is written sixth, so its ordinal slot holds 6, and a switch
        // reading that slot takes case 6.
        int[] orderParameters = new int[OrderParameter.values().length];
        try {
            orderParameters[OrderParameter.INSURANCE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            orderParameters[OrderParameter.MATTER.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            orderParameters[OrderParameter.TOTAL_WEIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            orderParameters[OrderParameter.CARGO_DIMENSIONS.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            orderParameters[OrderParameter.CLIENT_PHONE.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            orderParameters[OrderParameter.PAYMENT_METHOD.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$1 = orderParameters;
        int[] addressParameters = new int[AddressParameter.values().length];
        try {
            addressParameters[AddressParameter.ADDRESS.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            addressParameters[AddressParameter.PHONE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            addressParameters[AddressParameter.DELIVERY_INTERVAL_START.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            addressParameters[AddressParameter.DELIVERY_INTERVAL_END.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            addressParameters[AddressParameter.APARTMENT_NUMBER.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$2 = addressParameters;
    }
}
