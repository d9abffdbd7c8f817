/*
 * An RxJava Action that, when run, releases the wake lock held by the PushNotifier reached through
 * the given handler's service field.
 */
package push2;

import android.os.PowerManager;

import io.reactivex.functions.Action;

public final class WakeLockReleaser implements Action {

    public final int type;
    public final PushNotificationHandler handler;

    public WakeLockReleaser(PushNotificationHandler handler, int type) {
        this.type = type;
        this.handler = handler;
    }

    // Both variants release and clear the notifier's wake lock.
    @Override
    public final void run() {
        PushNotificationHandler pushHandler = this.handler;
        switch (this.type) {
            case 0:
                PushNotifier pushNotifier = pushHandler.service;
                PowerManager.WakeLock wakeLock = pushNotifier.wakeLock;
                // The null check makes a second run, or a run before any lock was taken, do
                // nothing instead of calling release on null.
                if (wakeLock != null) {
                    wakeLock.release();
                }
                // The field is cleared even when no lock was held, so the notifier never keeps a
                // reference to a released lock.
                pushNotifier.wakeLock = null;
                return;
            default:
                PushNotifier pushNotifier2 = pushHandler.service;
                PowerManager.WakeLock wakeLock2 = pushNotifier2.wakeLock;
                if (wakeLock2 != null) {
                    wakeLock2.release();
                }
                pushNotifier2.wakeLock = null;
                return;
        }
    }
}
