/*
 * Adds nothing to AppBarLayout.Behavior, so it inherits the base behavior unchanged.
 */
package ru.mibetec.client.ui.notification_center;

public final class NotificationCenterAppBarBehavior extends com.google.android.material.appbar.AppBarLayout.Behavior {
}
