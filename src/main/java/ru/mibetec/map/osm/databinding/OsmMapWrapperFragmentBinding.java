/*
 * Gives typed access to the OSM map wrapper layout: inflate builds it, and bind finds the map view
 * and attribution text by id, then wraps them with the FrameLayout root.
 */
package ru.mibetec.map.osm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.mibetec.map.osm.OsmMapView;
import ru.mibetec.map.osm.R;

/** Binds res/layout/osm_map_wrapper_fragment.xml. */
public final class OsmMapWrapperFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not a looked-up view: the constructor sets it to the root, so container and getRoot return the
   * same FrameLayout.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final OsmMapView map;

  @NonNull
  public final TextView attribution;

  private OsmMapWrapperFragmentBinding(@NonNull FrameLayout rootView, @NonNull OsmMapView map, @NonNull TextView attribution) {
    this.rootView = rootView;
    this.container = rootView;
    this.map = map;
    this.attribution = attribution;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OsmMapWrapperFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.osm_map_wrapper_fragment, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OsmMapWrapperFragmentBinding bind(@NonNull View rootView) {
    // Both lookups run before the check, and the single error message does not say whether map or
    // attribution was the missing view.
    OsmMapView map = ViewBindings.findChildViewById(rootView, R.id.map);
    TextView attribution = ViewBindings.findChildViewById(rootView, R.id.attribution);
    if (map == null || attribution == null) {
      throw new NullPointerException("Missing required view in osm_map_wrapper_fragment");
    }
    // The cast requires the layout's root to be a FrameLayout; any other type throws
    // ClassCastException.
    return new OsmMapWrapperFragmentBinding((FrameLayout) rootView, map, attribution);
  }
}
