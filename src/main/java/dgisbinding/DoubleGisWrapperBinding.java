/*
 * Inflates the map wrapper layout and keeps its root as the only view. There is no child lookup,
 * so there is no bind method and no missing-view exception.
 */
package dgisbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zenberel.delivery.client.R;
import ru.alneria.sdk.map.MapView;

/** Binds res/layout/double_gis_wrapper.xml, whose root is the map view. */
public final class DoubleGisWrapperBinding implements ViewBinding {
  @NonNull
  public final MapView map;

  private DoubleGisWrapperBinding(MapView map) {
    this.map = map;
  }

  @Override
  @NonNull
  public MapView getRoot() {
    return map;
  }

  @NonNull
  public static DoubleGisWrapperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.double_gis_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast requires the layout's root to be a MapView. Any other root throws
    // ClassCastException.
    return new DoubleGisWrapperBinding((MapView) root);
  }
}
