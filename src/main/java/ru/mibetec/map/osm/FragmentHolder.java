package ru.mibetec.map.osm;

/**
 * Keeps only the fragment passed in and adds no members of its own.
 */
public final class FragmentHolder implements Ca.a {
    public final OsmMapWrapperFragment fragment;

    public FragmentHolder(OsmMapWrapperFragment fragment) {
        this.fragment = fragment;
    }
}
