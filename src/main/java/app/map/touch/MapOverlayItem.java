/*
 * Tracks one view placed over a map GeoPoint, with a pixel offset and a listener, and removes that
 * view from the view tree on detach.
 */
package app.map.touch;

import app.map.overlay.OverlayListener;

import android.view.View;
import android.view.ViewGroup;

import org.osmdroid.util.GeoPoint;

import ru.mibetec.map.osm.OsmMapView;

/**
 * View shown over a map point; {@link #detach()} removes it from its parent.
 */
public final class MapOverlayItem {

    /**
     * These size and zoom settings are static, so every item shares them.
     */
    public static int defaultHeight;
    public static int defaultWidth;
    public static int maxZoom;
    public static int minZoom;

    public OsmMapView mapView;
    public OverlayListener listener;
    public int offsetX, offsetY;
    public GeoPoint location;
    public boolean attached;
    public View view;

    public void detach() {
        // Repeat calls do nothing. While attached, the view must have a ViewGroup parent, or the
        // cast or the removeView call fails.
        if (!attached) return;
        attached = false;
        ViewGroup parent = (ViewGroup)view.getParent();
        parent.removeView(view);
        listener = null;
    }
}
