/*
 * Dismiss listener whose kind fixes the target's type. Kind 0 forwards to
 * PopUpDialog.dismissHandler. Any other kind treats the target as MainActivity and records the
 * optional update prompt through its AppUpdateChecker.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.zenberel.delivery.client.ui.main.MainActivity;

import kotlin.reflect.x;

import org.joda.time.DateTime;

import app.deferred.AppUpdateChecker;
import app.prefs.PreferenceDelegate;

/**
 * Shared dismiss listener; {@code kind} selects which target handles the dismissal.
 */
public final class DismissListener implements android.content.DialogInterface.OnDismissListener {

    public final int kind;
    public final Object target;

    public DismissListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (kind) {
            case 0:
                PopUpDialog.dismissHandler((PopUpDialog) target, dialogInterface);
                return;
            default:
                // Remember when and for which version the optional update prompt was shown
                MainActivity mainActivity = (MainActivity) target;
                AppUpdateChecker checker = (AppUpdateChecker) mainActivity.appUpdateProvider;
                // Throws NullPointerException when appUpdateProvider is null, before any value is
                // stored. The cast above also requires it to be an AppUpdateChecker.
                checker.getClass();
                DateTime _justDateTimeNow = DateTime.now();
                PreferenceDelegate preferenceDelegate = checker.lastPromptDate;
                // Entries 1 and 2 of PROPERTIES go with the date delegate and the version-code
                // delegate, in that order.
                x[] properties = AppUpdateChecker.PROPERTIES;
                preferenceDelegate.setValue(properties[1], checker, _justDateTimeNow);
                Integer num = checker.versionCode;
                checker.lastPromptVersionCode.setValue(properties[2], checker, num);
                // Both references are cleared only after the date and the version code have been
                // stored.
                checker.updateState = null;
                mainActivity.optionalUpdateDialog = null;
                return;
        }
    }
}
