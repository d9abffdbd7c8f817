package appconfig2

/**
 * One payment increase option of a tariff: the part of the price added, as the server sends it
 * in the tariff's order_payment_increase_parts.
 */
typealias AnnuncioPaymentIncrease = Double
