package ru.mibetec.map.osm;

import kotlin.reflect.x;

import org.osmdroid.views.m_2;

/**
 * Only reacts through a(): it refreshes the map layout, then defers the pending-action replay.
 */
public final class MapLayoutListener implements m_2 {
    public final OsmMapWrapperFragment fragment;

    public MapLayoutListener(OsmMapWrapperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        x[] bindingProperties = OsmMapWrapperFragment.$$delegatedProperties;
        OsmMapWrapperFragment mapFragment = fragment;
        mapFragment.updateMapLayout();
        // Kind 0 is posted to mainHandler, not run inline, so pending actions replay on a later
        // message-loop turn.
        mapFragment.mainHandler.post(new DeferredViewAction(mapFragment, 0));
    }
}
