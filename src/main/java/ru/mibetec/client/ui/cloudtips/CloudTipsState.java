/*
 * A marker type with no members; CloudTipsFail implements it.
 */
package ru.mibetec.client.ui.cloudtips;

public interface CloudTipsState {
}
