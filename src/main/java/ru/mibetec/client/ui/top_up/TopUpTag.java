/*
 * Empty interface with no members, so implementing it adds no methods.
 */
package ru.mibetec.client.ui.top_up;

public interface TopUpTag {
}
