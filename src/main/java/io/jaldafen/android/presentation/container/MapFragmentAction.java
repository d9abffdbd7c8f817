package io.jaldafen.android.presentation.container;

import androidx.fragment.app.f0_2;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

import ru.mibetec.map.osm.OsmMapWrapperFragment;

/**
 * Packs one of two deferred calls into a no-argument function. The constructor used fixes kind, so
 * each branch in invoke finds the field types it casts to.
 */
public final class MapFragmentAction implements Function0 {
    // Selects which of the merged lambda bodies runs.
    public final int kind;
    public final Object target;
    public final int index;
    public final Serializable payload;
    public final boolean flag;

    public MapFragmentAction(f0_2 fragmentManager, int index, String text, boolean flag) {
        this.kind = 0;
        this.target = fragmentManager;
        this.index = index;
        this.payload = text;
        this.flag = flag;
    }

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
            case 0:
                return DialogContainerKt.showDialogFragmentEntry((f0_2) target, index, (String) payload, flag);
            // Every kind other than 0 takes the map-fragment path set by the second constructor.
            default:
                OsmMapWrapperFragment fragment = (OsmMapWrapperFragment) target;
                ArrayList items = (ArrayList) payload;
                KProperty[] delegatedProperties = OsmMapWrapperFragment.bindingProperties;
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
