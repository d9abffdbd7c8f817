/*
 * A provider that builds one of two transport objects depending on type, taking each constructor
 * argument from the three providers it was given. Type 0 assembles a TransportRuntime and any
 * other type a ConfigBuilder, and each get call makes a fresh object. Because of the casts in get,
 * the providers must be of the concrete kinds that each type expects.
 */
package transport;

import android.content.Context;

import builder.ConfigBuilder;
import inject.PresenterProvider;
import modules.AppModule;
import provider.InstanceProvider;
import scheduling.SchedulingConfig;
import scheduling.StartupTaskProvider;
import scheduling.UploaderProvider;
import storage.StoreConfig;
import store.EventStore;
import store.EventStoreProvider;
import tag.ConstantTag;
import upload.Uploader;

public final class ComponentFactory implements InstanceProvider {
    public final int type;
    public final PresenterProvider contextProvider;
    public final PresenterProvider storeProvider;
    public final InstanceProvider schedulerProvider;

    public ComponentFactory(PresenterProvider contextProvider, PresenterProvider storeProvider, InstanceProvider schedulerProvider, int type) {
        this.type = type;
        this.contextProvider = contextProvider;
        this.storeProvider = storeProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                // ConstantTag and AppModule fill TransportRuntime's two clock slots, uptime first
                // and then wall time.
                ConstantTag constantTag = new ConstantTag();
                AppModule appModule = new AppModule();
                EventStore eventStore = (EventStore) ((EventStoreProvider) contextProvider).get();
                Uploader uploader = (Uploader) ((UploaderProvider) storeProvider).get();
                com.google.firebase.messaging.p_2 anchor = (com.google.firebase.messaging.p_2) ((StartupTaskProvider) schedulerProvider).get();
                return new TransportRuntime(constantTag, appModule, eventStore, uploader, anchor);
            default:
                Context context = (Context) contextProvider.get();
                StoreConfig config = (StoreConfig) storeProvider.get();
                // Here schedulerProvider must be a RuntimeFactory whose type is non-zero; type 0
                // yields an ExecutorWrapper, and the cast would throw ClassCastException.
                SchedulingConfig schedulingConfig = (SchedulingConfig) ((RuntimeFactory) schedulerProvider).get();
                return new ConfigBuilder(context, 17, config, schedulingConfig);
        }
    }
}
