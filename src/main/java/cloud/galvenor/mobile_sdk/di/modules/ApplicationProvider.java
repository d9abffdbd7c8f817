/*
 * Lets each module hand out the Android Application it was built with.
 */
package cloud.galvenor.mobile_sdk.di.modules;

import android.app.Application;

public interface ApplicationProvider {
    Application getApplication();
}
