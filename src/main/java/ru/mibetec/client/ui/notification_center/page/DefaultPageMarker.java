/*
 * Stateless PageMarker exposed as one shared INSTANCE.
 */
package ru.mibetec.client.ui.notification_center.page;

public final class DefaultPageMarker implements PageMarker {
    public static final DefaultPageMarker INSTANCE = new DefaultPageMarker();
}
