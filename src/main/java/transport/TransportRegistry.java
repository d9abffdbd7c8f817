/*
 * Builds, once at class load, a static encoder configuration that pairs seven classes with the
 * objects that encode them. Each class is put into the main map and then removed from a second
 * map, so no class appears in both.
 */
package transport;

import java.util.HashMap;

import app.order.AboutLogger;
import app.order.ActionConsumer;
import app.order.Companion;
import app.order.DetailRecipientPointViewContract;
import app.order.OrderRecord;
import app.order.OrderSource;
import codec.DefaultEncoder;

public abstract class TransportRegistry {

    // Maps each supported class to the instance that encodes it.
    public static final com.bumptech.glide.load.engine.e_2 config;

    static {
        HashMap encoders = new HashMap();
        HashMap otherEncoders = new HashMap();
        encoders.put(TransportRegistry.class, RegistryEncoder.INSTANCE);
        otherEncoders.remove(TransportRegistry.class);
        encoders.put(OrderRecord.class, StaticWarning.INSTANCE);
        otherEncoders.remove(OrderRecord.class);
        encoders.put(DetailRecipientPointViewContract.class, AppReportView.INSTANCE);
        otherEncoders.remove(DetailRecipientPointViewContract.class);
        encoders.put(Companion.class, CompanionEncoder.INSTANCE);
        otherEncoders.remove(Companion.class);
        encoders.put(AboutLogger.class, AboutLoggerEncoder.INSTANCE);
        otherEncoders.remove(AboutLogger.class);
        encoders.put(OrderSource.class, ChoiceCallback.INSTANCE);
        otherEncoders.remove(OrderSource.class);
        encoders.put(ActionConsumer.class, ActionConsumerEncoder.INSTANCE);
        otherEncoders.remove(ActionConsumer.class);
        // Both maps are copied into fresh HashMaps, so the config holds its own copies; the second
        // map is always empty here because nothing is ever put into it.
        config = new com.bumptech.glide.load.engine.e_2(new HashMap(encoders), 23, new HashMap(otherEncoders), DefaultEncoder.INSTANCE);
    }
}
