package ru.mibetec.client.model.shared

/**
 * Each context is identified by code, not by the constant name, so renaming a constant leaves its
 * code unchanged.
 */
enum class SmsRequestContext(
    val code: String,
) {

    /**
     * Запрос СМС при регистрации
     */
    SIGNUP("signup"),

    /**
     * Запрос СМС при создании заказа
     */
    CREATE_ORDER("create_order"),

    /**
     * Запрос СМС для устаноки пароля при восстановлении пароля
     */
    RECOVER_PASSWORD("recover_password"),

    /**
     * Запрос СМС для подтверждения удаления аккаунта
     */
    ACCOUNT_DELETE("account_delete");
}
