package ru.mibetec.base.model.network.error

/**
 * Names double as server codes: getFirstParameterCode matches them case-insensitively. Renaming a
 * constant stops that code from matching, and it turns into UNKNOWN.
 */
enum class ApiParameterErrorType {
    /**
     * Returned for any server code with no matching constant, so callers cannot tell unmatched
     * codes apart.
     */
    UNKNOWN,
    REQUIRED, // required,
    NOT_NULLABLE, // not_nullable,
    NOT_ALLOWED,
    ONLY_FOR_ANONYMOUS, // only_for_anonymous,
    INVALID_REGION, // invalid_region
    INVALID_STRING, // invalid_string,
    INVALID_FLOAT, // invalid_float,
    INVALID_INTEGER, // invalid_integer,
    INVALID_ENUM_VALUE, // invalid_enum_value,
    INVALID_EMAIL, // invalid_email,
    MIN_LENGTH, // min_length,
    MAX_LENGTH, // max_length,
    GEO_ROUTE_MIN_DATE, // geo_route_min_date,
    MIN_DATE, // min_date,
    MAX_DATE, // max_date,
    MIN_SIZE, // min_size,
    MAX_SIZE, // max_size,
    MIN_VALUE, // min_value,
    MAX_VALUE, // max_value
    INVALID_BOOLEAN, // invalid_boolean,
    INVALID_PHONE, // invalid_phone,
    PHONE_IS_NOT_VERIFIED, // phone_is_not_verified,
    INVALID_DATE, // invalid_date,
    INVALID_MONTH, // invalid_month
    INVALID_DATE_FORMAT, // invalid_date_format
    /**
     * Constants without a trailing note still match by name, e.g. "cannot_be_past".
     */
    CANNOT_BE_PAST,
    INVALID_BACKPAYMENT_METHOD, // invalid_backpayment_method,
    INVALID_VEHICLE_TYPE, // invalid_vehicle_type,
    INVALID_ORDER_STATUS, // invalid_order_status,
    INVALID_ORDER_SUBSTATUS,
    INVALID_DEVICE_TYPE, // invalid_device_type,
    INVALID_CLIENT, // invalid_client,
    INVALID_COURIER,
    START_AFTER_END, // start_after_end
    EARLIER_THAN_PREVIOUS_POINT, // earlier_than_previous_point
    INVALID_ARRAY, // invalid_array
    INVALID_ORDER, // invalid_order
    INVALID_POINT, // invalid_point
    INVALID_TAX_OFFICE_ID, // invalid_tax_office_id
    INVALID_MESSAGE, // invalid_message
    INVALID_PASSWORD_REUSED, // invalid_password_reused
    INVALID_PASSWORD_EASY, // invalid_password_easy
    INN_IS_ALREADY_USED, // inn_is_already_used
    ORDER_PAYMENT_ONLY_ONE_POINT, // order_payment_only_one_point
    INVALID_CNPJ_NUMBER, //invalid_cnpj_number
    INVALID_CPF_NUMBER,
    INVALID_CCM_NUMBER,
    INVALID_ORDER_STAGE_TYPE, // invalid_order_stage_type
    INVALID_DELIVERY_METHOD, // invalid_delivery_method
    INVALID_PROMO_CODE, // invalid_promo_code
    INVALID_DELIVERY_ID, // invalid_delivery_id
    INVALID_MONEY_AMOUNT, // invalid_money_amount
    INSURANCE_REQUIRED,
    INVALID_PAYMENT_TYPE,
    AMOUNT_LESS_THAN_MINIMUM_AMOUNT,
    INVALID_AMOUNT,
    EMAIL_ALREADY_EXISTS; // email_already_exists

    companion object
}
