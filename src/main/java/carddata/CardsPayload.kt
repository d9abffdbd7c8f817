/*
 * Another name for the bank-cards response type; no new class exists.
 */
package carddata

typealias CardsPayload = bankcard2.BankCardsResponse
