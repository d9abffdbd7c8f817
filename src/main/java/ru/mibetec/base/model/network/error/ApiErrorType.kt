package ru.mibetec.base.model.network.error

/**
 * Error raw codes that we process.
 */
enum class ApiErrorType {
    /**
     * Constants without a trailing note still map through raw() the same way, e.g. NOT_LOGGED_IN
     * gives "not_logged_in".
     */
    NETWORK_ERROR,
    UNKNOWN_ERROR,
    NOT_LOGGED_IN,
    /**
     * Номер телефона из профиля клиента не заверифицирован.
     */
    PHONE_IS_NOT_VERIFIED,
    /**
     * Непредвиденная ошибка.
     */
    UNEXPECTED_ERROR,
    /**
     * Ошибка уровня сервиса или gateway.
     */
    SERVICE_ERROR,
    /**
     * Неверная версия API.
     */
    INVALID_API_VERSION,
    /**
     * Не удалось определить текущие координаты.
     */
    CURRENT_LOCATION_ERROR,
    NO_LOCATION_MATCHES_ADDRESS,
    /**
     * Адрес из строки ввода (координаты из поискового запроса) не соответствует ни
     * одному адресу (адрес, определенный по координатам, не удалось найти).
     */
    NO_ADDRESS_MATCHES_LOCATION,
    /**
     * Не удалось найти координаты.
     */
    FETCH_COORDINATES_ERROR,
    /**
     * Не удалось найти адрес (найти или получить по координатам).
     */
    FETCH_ADDRESS_ERROR,
    /**
     * На сервере не оказалось результатов по запросу.
     */
    NO_RESULTS,
    /**
     * Интернет-соединение недоступно.
     */
    NO_CONNECTION,

    REQUIRED_CAPTCHA,
    INSUFFICIENT_BALANCE, // insufficient_balance,
    BUYOUT_AMOUNT_LIMIT_EXCEEDED, // buyout_amount_limit_exceeded,
    TAKING_AMOUNT_LIMIT_EXCEEDED, // taking_amount_limit_exceeded,
    UNAPPROVED_CONTRACT,
    CARD_ALREADY_EXISTS, // card_already_exists,
    REQUESTS_LIMIT_EXCEEDED, // requests_limit_exceeded,
    CARD_PAYMENT_FAILED, // card_payment_failed,
    INSUFFICIENT_FUNDS, // insufficient_funds,
    INVALID_PARAMETERS, // invalid_parameters,
    INVALID_SMS_CODE, // invalid_sms_code,
    INVALID_CREDENTIALS, // invalid_credentials,
    INSUFFICIENT_BALANCE_FOR_BUYOUT, // insufficient_balance_for_buyout,
    IMPOSSIBLE_DELIVERY_FEE_CALCULATION,
    /**
     * Клиент не зарегистрирован.
     */
    NOT_REGISTERED, // not_registered
    NUMBER_OF_DAYS_WITH_DEBT_EXCEEDED,

    ERROR_ORDER_CREATION_SUSPENDED,
    ROUTE_NOT_FOUND,
    ;

    /**
     * Raw server code is the lowercased constant name, e.g. INSUFFICIENT_BALANCE gives
     * "insufficient_balance", as the trailing notes show. Renaming a constant therefore changes
     * the code sent into ApiException.
     */
    fun raw() = name.lowercase()

    companion object
}
