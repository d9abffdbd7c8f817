/*
 * Marker interface with no members; DefaultPageMarker is its stateless singleton implementation.
 */
package ru.mibetec.client.ui.notification_center.page;

public interface PageMarker {
}
