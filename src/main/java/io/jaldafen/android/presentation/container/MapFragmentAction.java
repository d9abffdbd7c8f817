package io.jaldafen.android.presentation.container;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

import ru.mibetec.map.osm.OsmMapWrapperFragment;

/**
 * Packs a deferred map-fragment call into a no-argument function. The constructor fixes kind, so
 * invoke finds the field types it casts to.
 */
public final class MapFragmentAction implements Function0 {
    // Selects which of the merged lambda bodies runs.
    public final int kind;
    public final Object target;
    public final int index;
    public final Serializable payload;
    public final boolean flag;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each branch casts target and payload back to what its constructor stored. A kind that
        // does not match the stored types would throw ClassCastException.
        int kind = this.kind;
        boolean flag = this.flag;
        int index = this.index;
        Serializable payload = this.payload;
        Object target = this.target;
        switch (kind) {
            // The map-fragment path set by the constructor.
            default:
                OsmMapWrapperFragment fragment = (OsmMapWrapperFragment) target;
                ArrayList items = (ArrayList) payload;
                fragment.onItemsUpdated(index, items, flag);
                // Unit is returned because the fragment callback yields no value.
                return Unit.INSTANCE;
        }
    }

    public MapFragmentAction(OsmMapWrapperFragment fragment, ArrayList items, int index, boolean flag) {
        this.kind = 1;
        this.target = fragment;
        this.payload = items;
        this.index = index;
        this.flag = flag;
    }
}
