/*
 * Provider that builds, depending on type, either a single-threaded background executor or the
 * scheduling configuration for every transport Priority. The executor is a fresh single-thread
 * pool, wrapped so that task exceptions are logged rather than lost. The configuration gives each
 * priority a PriorityConfig built from two long values and a flag set, and it refuses to finish
 * unless every priority is covered.
 */
package transport;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executors;

import provider.InstanceProvider;
import scheduling.PriorityConfig;
import scheduling.SchedulingConfig;
import tag.ConstantTag;

public final class RuntimeFactory implements InstanceProvider {
    // 0 builds the background executor, any other value builds the per-priority scheduling configuration.
    public final int type;

    public RuntimeFactory(int type) {
        this.type = type;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                return new ExecutorWrapper(Executors.newSingleThreadExecutor(), 0);
            default:
                ConstantTag constantTag = new ConstantTag();
                HashMap configs = new HashMap();
                Set noFlags = Collections.emptySet();
                if (noFlags == null) {
                    throw new NullPointerException("Null flags");
                }
                configs.put(Priority.DEFAULT, new PriorityConfig(30000L, 86400000L, noFlags));
                if (noFlags == null) {
                    throw new NullPointerException("Null flags");
                }
                configs.put(Priority.HIGHEST, new PriorityConfig(1000L, 86400000L, noFlags));
                Priority priority = Priority.VERY_LOW;
                if (noFlags == null) {
                    throw new NullPointerException("Null flags");
                }
                // VERY_LOW alone gets a non-empty flag set, holding DEVICE_IDLE and wrapped as
                // unmodifiable so holders of the config can't change it.
                SchedulerConfig.Flag[] flags = {SchedulerConfig.Flag.DEVICE_IDLE};
                Set unmodifiableSet = Collections.unmodifiableSet(new HashSet(Arrays.asList(flags)));
                if (unmodifiableSet == null) {
                    throw new NullPointerException("Null flags");
                }
                configs.put(priority, new PriorityConfig(86400000L, 86400000L, unmodifiableSet));
                // The keys are distinct Priority constants, so reaching values().length means
                // every one has an entry; adding a Priority without a put here turns this into
                // IllegalStateException.
                if (configs.keySet().size() >= Priority.values().length) {
                    new HashMap();
                    return new SchedulingConfig(constantTag, configs);
                }
                throw new IllegalStateException("Not all priorities have been configured");
        }
    }
}
