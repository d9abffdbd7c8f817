/*
 * Empty interface with no methods; implementing it only tags a type.
 */
package ru.mibetec.client.ui.notification_center;

public interface NotificationCenterMarker {
}
