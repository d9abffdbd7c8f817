package ru.mibetec.map.osm;

import android.view.View;

import org.osmdroid.views.MapView;

/**
 * Only reacts to the first layout: it refreshes the map layout, then defers the pending-action replay.
 */
public final class MapLayoutListener implements MapView.OnFirstLayoutListener {
    public final OsmMapWrapperFragment fragment;

    public MapLayoutListener(OsmMapWrapperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFirstLayout(View v, int left, int top, int right, int bottom) {
        OsmMapWrapperFragment mapFragment = fragment;
        mapFragment.updateMapLayout();
        // Kind 0 is posted to mainHandler, not run inline, so pending actions replay on a later
        // message-loop turn.
        mapFragment.mainHandler.post(new DeferredViewAction(mapFragment, 0));
    }
}
