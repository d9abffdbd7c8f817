/*
 * Acts as a coroutine exception handler whose behavior depends on which constructor built it. When
 * built from an InAppMessageManagerImpl, it turns a failed config load into a stored-config update
 * and a log entry, treating a Volley 404 differently from other errors. When built from an image
 * loader, it does nothing beyond touching the loader. It registers under
 * CoroutineExceptionHandler.Key, so it receives uncaught throwables from coroutines whose context
 * includes it.
 */
package cloud.galvenor.mobile_sdk.inapp.presentation;

import cloud.galvenor.mobile_sdk.logger.SdkLogger;
import cloud.galvenor.mobile_sdk.repository.ConfigStore;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineExceptionHandler;

import logging.LogTag;

public final class ConfigErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    /**
     * Set to 0 by the manager constructor and 1 by the image loader constructor. It selects the
     * branch in handleException and decides how target is cast.
     */
    public final int kind;
    public final Object target;

    public ConfigErrorHandler(InAppMessageManagerImpl manager) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 0;
        this.target = manager;
    }

    public ConfigErrorHandler(coil.g_2 imageLoader) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 1;
        this.target = imageLoader;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable throwable) {
        switch (this.kind) {
            // Any kind other than 0 only calls getClass on target, which throws if target is null
            // and otherwise has no effect.
            default: {
                ((coil.g_2) this.target).getClass();
                break;
            }
            case 0: {
                InAppMessageManagerImpl manager = (InAppMessageManagerImpl) this.target;
                // Only a VolleyError carries an HTTP status. A null networkResponse leaves
                // statusCode null, which takes the failure path below. So does any code other than
                // 404, such as 500, which also sets configLoadFailed on the manager's state.
                if (throwable instanceof VolleyError) {
                    NetworkResponse networkResponse = ((VolleyError) throwable).networkResponse;
                    Integer statusCode;
                    if (networkResponse != null) {
                        statusCode = networkResponse.statusCode;
                    } else {
                        statusCode = null;
                    }
                    LogTag tag = InAppMessageManagerImpl.TAG;
                    // A missing config (404) clears the stored config; other failures keep the current one.
                    if (statusCode == null || statusCode.intValue() != 404) {
                        manager.state.configLoadFailed = true;
                        ConfigStore store = ConfigStore.INSTANCE;
                        ConfigStore.setInAppConfig(ConfigStore.getInAppConfig());
                        SdkLogger.INSTANCE.logError(tag, "Failed to get config", throwable);
                    } else {
                        SdkLogger.INSTANCE.getClass();
                        SdkLogger.logWarning(tag, "Config not found", throwable);
                        ConfigStore store = ConfigStore.INSTANCE;
                        ConfigStore.setInAppConfig("");
                    }
                } else {
                    // Non-Volley throwables rewrite the stored config with its current value and
                    // log under the manager's Kotlin class instead of TAG. They do not set
                    // configLoadFailed.
                    ConfigStore store = ConfigStore.INSTANCE;
                    ConfigStore.setInAppConfig(ConfigStore.getInAppConfig());
                    SdkLogger.INSTANCE.logError(Reflection.getOrCreateKotlinClass(InAppMessageManagerImpl.class), "Failed to get config", throwable);
                }
            }
        }
    }
}
