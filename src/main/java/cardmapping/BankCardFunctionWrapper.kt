/*
 * Another name for rxutil's FunctionWrapper; no new type is created.
 */
package cardmapping

typealias BankCardFunctionWrapper = rxutil.FunctionWrapper
