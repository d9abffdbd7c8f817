/*
 * Holds three lazily built domain objects: an in-app interactor, a callback interactor and an
 * in-app processing manager. Each initializer receives this module and can reach the stored
 * CoreModule. Nothing is built until its first getValue, and getCallbackInteractor is the only
 * accessor, casting the cached value.
 */
package cloud.galvenor.mobile_sdk.di.modules;

import interactors.CallbackInteractor;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class DomainModule {
    public final Lazy inAppInteractor;
    public final Lazy callbackInteractor;
    public final Lazy inAppProcessingManager;
    public final CoreModule coreModule;

    public DomainModule(CoreModule coreModule, ApiModule apiModule) {
        this.coreModule = coreModule;
        this.inAppInteractor = LazyKt.lazy(new DomainModuleKt$DomainModule$1$inAppInteractor$2(this));
        this.callbackInteractor = LazyKt.lazy(new DomainModuleKt$DomainModule$1$callbackInteractor$2(this));
        this.inAppProcessingManager = LazyKt.lazy(new DomainModuleKt$DomainModule$1$inAppProcessingManager$2(this));
    }

    public final CallbackInteractor getCallbackInteractor() {
        return (CallbackInteractor) this.callbackInteractor.getValue();
    }
}
