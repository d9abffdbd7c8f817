/*
 * Final class with no members, so it only declares a type.
 */
package ru.mibetec.model.bank_card.local;

public final class LocalBankCardStore {
}
