/*
 * Another name for app.bankcard's ResponseMapper; both names mean one type.
 */
package cardmapping

typealias BankCardLambdas = app.bankcard.ResponseMapper
