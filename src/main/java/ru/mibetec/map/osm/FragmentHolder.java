package ru.mibetec.map.osm;

import org.osmdroid.events.MapListener;
import org.osmdroid.events.ScrollEvent;
import org.osmdroid.events.ZoomEvent;

/**
 * Keeps only the fragment passed in; the map's scroll and zoom events reach it and are left to the
 * map (the first commit gives this listener no body).
 */
public final class FragmentHolder implements MapListener {
    public final OsmMapWrapperFragment fragment;

    public FragmentHolder(OsmMapWrapperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onScroll(ScrollEvent event) {
        return false;
    }

    @Override
    public boolean onZoom(ZoomEvent event) {
        return false;
    }
}
