/*
 * Empty marker interface with no members in the debt orders package.
 */
package ru.mibetec.ui.debtorders;

public interface DebtOrdersMarker {
}
