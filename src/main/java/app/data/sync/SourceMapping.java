/*
 * Builds a table from NetworkResource.Source ordinals to the case numbers 1 to 4, so a switch can
 * branch on small fixed integers; a slot left at 0 matches no case.
 */
package app.data.sync;

import ru.mibetec.base.model.base.NetworkResource;

/**
 * Switch table for the values of NetworkResource$Source.
 */
public abstract class SourceMapping {

    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[NetworkResource.Source.values().length];
        // Each entry has its own try, so a constant absent from the runtime enum throws
        // NoSuchFieldError for that entry alone and leaves its slot at 0.
        try {
            mapping[NetworkResource.Source.NETWORK_ONLY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NetworkResource.Source.PREFER_NETWORK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NetworkResource.Source.PREFER_CACHE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NetworkResource.Source.CACHE_ONLY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
