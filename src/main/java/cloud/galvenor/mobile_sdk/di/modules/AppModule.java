/*
 * Groups the domain, monitoring, presentation, core and API modules with the shared context, so
 * callers reach all of them through one object. It builds nothing itself: every module must be
 * constructed first and passed in. getApplication casts the context's b field to Application.
 */
package cloud.galvenor.mobile_sdk.di.modules;

import android.app.Application;

import androidx.compose.foundation.text.input.o_2;

import cloud.galvenor.mobile_sdk.utils.SafeExecutor;

public final class AppModule implements AppComponent, ApplicationProvider {
    public final DomainModule domainModule;
    public final MonitoringModule monitoringModule;
    public final PresentationModule presentationModule;
    public final CoreModule coreModule;
    public final ApiModule apiModule;
    public final o_2 applicationContext;
    public final o_2 context;

    public AppModule(o_2 o_2, DomainModule domainModule, MonitoringModule monitoringModule, PresentationModule presentationModule, CoreModule coreModule, ApiModule apiModule) {
        this.applicationContext = o_2;
        // Both context fields hold the same object.
        this.context = o_2;
        this.domainModule = domainModule;
        this.monitoringModule = monitoringModule;
        this.presentationModule = presentationModule;
        this.coreModule = coreModule;
        this.apiModule = apiModule;
    }

    /**
     * Runs the debug check through SafeExecutor.runCatching with Boolean.FALSE as its first
     * argument, then unboxes the result. The cast assumes a Boolean comes back, and a null result
     * would throw on unboxing.
     */
    public final boolean isDebug() {
        return (Boolean) SafeExecutor.INSTANCE.runCatching(Boolean.FALSE,
                new AppModuleKt$AppModule$1$isDebug$1(this.applicationContext));
    }

    @Override
    public final Application getApplication() {
        return (Application) this.context.b;
    }
}
