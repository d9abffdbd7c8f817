/*
 * Stores a ComponentName for SystemJobService, built from the application context, together with
 * the given configuration and enabled flag.
 */
package app.jobscheduler;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;
import androidx.work.w_2;
import androidx.work.x;

public final class SystemJobInfoConverter {
    public static final String TAG = w_2.f("SystemJobInfoConverter");

    public final ComponentName componentName;
    public final androidx.work.a configuration;
    public final boolean enabled;

    public SystemJobInfoConverter(Context context, x configuration, boolean enabled) {
        this.configuration = configuration;
        // The ComponentName takes its package from the application context.
        Context applicationContext = context.getApplicationContext();
        componentName = new ComponentName(applicationContext, SystemJobService.class);
        this.enabled = enabled;
    }
}
