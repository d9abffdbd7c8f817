/*
 * Wraps a single OsmMapWrapperFragment, set at construction and exposed as a field.
 */
package ru.mibetec.map.osm;

public final class FragmentReference {
    public final OsmMapWrapperFragment fragment;

    public FragmentReference(OsmMapWrapperFragment fragment) {
        this.fragment = fragment;
    }
}
