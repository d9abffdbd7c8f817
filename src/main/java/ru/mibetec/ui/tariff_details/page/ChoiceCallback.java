/*
 * Declares an empty final class with no state or methods.
 */
package ru.mibetec.ui.tariff_details.page;

public final class ChoiceCallback
{
}
