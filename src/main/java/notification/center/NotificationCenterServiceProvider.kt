package notification.center

/**
 * Notification-center source that keeps the last categories and pages it loaded.
 */
interface NotificationCenterServiceProvider
