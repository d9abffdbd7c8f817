/*
 * Empty interface with no members in the tariff details package.
 */
package ru.mibetec.ui.tariff_details.details;

public interface SyveViaListener {
}
