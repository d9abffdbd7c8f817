/*
 * Names each order-level field as an enum constant holding its snake_case string label, alongside
 * AddressParameter. Several labels differ from the constant names, so compare by label, not by
 * name.
 */
package ru.mibetec.model.compose_order.remote

enum class OrderParameter(val label: String) {

    /**
     * The only constant whose label holds no text.
     */
    UNKNOWN_PARAMETER(""),

    FILLING_ID("order_form_filling_id"),

    ORDER_ID("order_id"),

    ADVERTISING_INFO("advertising_info"),

    FORM_TYPE("form_type"),

    BACKPAYMENT_METHOD("backpayment_method"),

    BACKPAYMENT_DETAILS("backpayment_details"),

    INSURANCE("insurance"),

    IS_TIMED("is_timed"),

    MATTER("matter"),

    PAYMENT_METHOD("payment_method"),

    /**
     * The label client_payment_type is unrelated to the payment_method label of PAYMENT_METHOD.
     */
    PAYMENT_METHOD_ALTERNATIVE("client_payment_type"),

    BANK_CARD_ID("bank_card_id"),

    /**
     * ADDRESSES and START_ADDRESS use points and start_point, the same point wording as
     * AddressParameter.ADDRESS_ID.
     */
    ADDRESSES("points"),

    START_ADDRESS("start_point"),

    SMS_NOTIFICATION("sms_notification"),

    RECIPIENTS_SMS_NOTIFICATION("recipients_sms_notification"),

    MOTOBOX_REQUIRED("is_motobox_required"),

    LOADING_REQUIRED("is_loading_required"),

    TOTAL_WEIGHT("total_weight"),

    VEHICLE_TYPE_ID("vehicle_type_id"),

    CARGO_DIMENSIONS("cargo_dimensions"),

    CLIENT_PHONE("client_phone"),

    PROMO_CODE("promo_code"),

    THERMOBOX_REQUIRED("is_thermobox_required"),

    UTM_SOURCE("utm_source"),

    UTM_CAMPAIGN("utm_campaign"),

    PAYMENT_SYSTEM_PROVIDER("payment_system_provider"),

    PAYMENT_INCREASE_PART("payment_increase_part"),

    LOADERS_COUNT("loaders_count"),

    IS_FRAGILE_CARGO("is_fragile_cargo")
}
