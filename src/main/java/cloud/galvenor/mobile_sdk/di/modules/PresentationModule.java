/*
 * Holds the presentation-side services: an in-app message view displayer, an in-app message
 * manager, a clipboard manager and an activity manager. Each is created lazily from this module on
 * first use and cached afterwards. It keeps the core, domain and monitoring modules plus the
 * context so those initializers can pull dependencies from them.
 */
package cloud.galvenor.mobile_sdk.di.modules;

import android.app.Application;

import androidx.compose.foundation.text.input.o_2;

import cloud.galvenor.mobile_sdk.inapp.presentation.InAppMessageSink;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PresentationModule implements ApplicationProvider {
    public final Lazy inAppMessageViewDisplayer;
    public final Lazy inAppMessageManager;
    public final Lazy clipboardManager;
    public final Lazy activityManager;
    public final CoreModule coreModule;
    public final DomainModule domainModule;
    public final MonitoringModule monitoringModule;
    public final o_2 context;

    public PresentationModule(ApiModule apiModule, CoreModule coreModule, DomainModule domainModule, MonitoringModule monitoringModule, o_2 o_2) {
        this.coreModule = coreModule;
        this.domainModule = domainModule;
        this.monitoringModule = monitoringModule;
        this.context = o_2;
        this.inAppMessageViewDisplayer = LazyKt.lazy(new PresentationModuleKt$PresentationModule$1$inAppMessageViewDisplayer$2(this));
        this.inAppMessageManager = LazyKt.lazy(new PresentationModuleKt$PresentationModule$1$inAppMessageManager$2(this));
        this.clipboardManager = LazyKt.lazy(new PresentationModuleKt$PresentationModule$1$clipboardManager$2(this));
        this.activityManager = LazyKt.lazy(new PresentationModuleKt$PresentationModule$1$activityManager$2(this));
    }

    /**
     * The cached activityManager value is returned typed as InAppMessageSink. The cast fails if
     * the initializer yields any other type.
     */
    public final InAppMessageSink getActivityManager() {
        return (InAppMessageSink) this.activityManager.getValue();
    }

    @Override
    public final Application getApplication() {
        // Casts the context's b field to Application, as the other modules do.
        return (Application) this.context.b;
    }
}
