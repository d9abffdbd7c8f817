/*
 * Holds the clocks, event store and uploader used to send events, and hands out TransportFactory
 * objects for a given destination. A process-wide RuntimeComponent is created once by initialize
 * and later asked for the runtime by getInstance, so initialize must run first.
 */
package transport;

import android.content.Context;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

import app.di.SdkModule;
import app.dispatch.TaskRunnable;
import builder.ConfigBuilder;
import clock.Clock;
import destination.DestinationConfig;
import encoding.Encoding;
import store.EventStore;
import upload.Uploader;

public final class TransportRuntime {

    public static volatile RuntimeComponent instance;
    public final Clock uptimeClock;
    public final Clock wallClock;
    public final EventStore eventStore;
    public final Uploader uploader;

    public TransportRuntime(Clock uptimeClock, Clock wallClock, EventStore eventStore, Uploader uploader, com.google.firebase.messaging.p_2 anchor) {
        this.uptimeClock = uptimeClock;
        this.wallClock = wallClock;
        this.eventStore = eventStore;
        // After the fields are set, construction also submits a TaskRunnable to the executor held
        // in anchor, so building a runtime starts background work.
        this.uploader = uploader;
        ((Executor) anchor.b_4).execute(new TaskRunnable(anchor, 9));
    }

    public static TransportRuntime getInstance() {
        RuntimeComponent component = instance;
        if (component != null) {
            return (TransportRuntime) component.runtimeProvider.get();
        }
        throw new IllegalStateException("Not initialized!");
    }

    public static void initialize(Context context) {
        // Double-checked locking: the volatile field lets the unsynchronized first check skip the
        // lock once set, and the second check inside the lock keeps two racing threads from both
        // building a component.
        if (instance == null) {
            synchronized (TransportRuntime.class) {
                if (instance == null) {
                    SdkModule sdkModule = new SdkModule(2);
                    // Calling getClass on a null context throws NullPointerException before any
                    // component is stored.
                    context.getClass();
                    sdkModule.context = context;
                    instance = sdkModule.buildComponent();
                }
            }
        }
    }

    public final TransportFactory createFactory(AuthProvider authProvider) {
        Set codec;
        if (authProvider != null) {
            codec = Collections.unmodifiableSet(DestinationConfig.SUPPORTED_ENCODINGS);
        } else {
            codec = Collections.singleton(new Encoding("proto"));
        }
        ConfigBuilder builder = PaymentDetail.builder();
        authProvider.getClass();
        builder.backendName = "cct";
        DestinationConfig destination = (DestinationConfig) authProvider;
        String endpoint = destination.endpoint;
        String apiKey = destination.apiKey;
        if (apiKey != null || endpoint != null) {
            Charset forName = Charset.forName("UTF-8");
            String suffix = "";
            if (apiKey != null) {
                suffix = apiKey;
            }
            // With endpoint "E" and no apiKey, extras become the UTF-8 bytes of "1$E\"; a null
            // endpoint with a key prints as the text null.
            builder.extras = ("1$" + endpoint + "\\" + suffix).getBytes(forName);
        } else {
            builder.extras = null;
        }
        return new TransportFactory(codec, builder.build(), this);
    }
}
