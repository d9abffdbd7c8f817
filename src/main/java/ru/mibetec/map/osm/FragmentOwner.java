/*
 * Holds one OsmMapWrapperFragment, fixed when the object is constructed.
 */
package ru.mibetec.map.osm;

public final class FragmentOwner {
    public final OsmMapWrapperFragment fragment;

    public FragmentOwner(OsmMapWrapperFragment fragment) {
        this.fragment = fragment;
    }
}
