/*
 * Holds the application context and three lazily built services: a GatewayManager, a service
 * generator and a request queue. Each initializer receives this module, so a service is built on
 * its first getValue and then reused. getGatewayManager is the one exposed accessor, and
 * getApplication casts the context's b field to Application.
 */
package cloud.galvenor.mobile_sdk.di.modules;

import android.app.Application;

import androidx.compose.foundation.text.input.o_2;

import cloud.galvenor.mobile_sdk.managers.GatewayManager;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ApiModule implements ApplicationProvider {
    public final o_2 context;
    public final Lazy gatewayManager;
    public final Lazy galvenorServiceGeneratorLazy;
    public final Lazy requestQueueLazy;

    public ApiModule(o_2 base) {
        this.context = base;
        this.gatewayManager = LazyKt.lazy(new ApiModuleKt$ApiModule$1$gatewayManager$2(this));
        this.galvenorServiceGeneratorLazy = LazyKt.lazy(new ApiModuleKt$ApiModule$1$galvenorServiceGenerator$2(this));
        this.requestQueueLazy = LazyKt.lazy(new ApiModuleKt$ApiModule$1$requestQueue$2(this));
    }

    public final GatewayManager getGatewayManager() {
        return (GatewayManager) this.gatewayManager.getValue();
    }

    @Override
    public final Application getApplication() {
        return (Application) this.context.b;
    }
}
