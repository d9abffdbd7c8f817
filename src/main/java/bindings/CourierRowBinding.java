/*
 * Wraps an already inflated loading row, header or item alike, together with its progress
 * indicator. It never inflates anything, so the caller creates and places the row. Both factory
 * methods run the same lookup, so either layout must hold a progress_bar child.
 */
package bindings;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/**
 * Binds the loading rows of the recipient-points list (res/layout/layout_new_headeritem.xml above
 * the points, layout_new_itemitem.xml below them): the row and its progress indicator.
 */
public final class CourierRowBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View innerView;

  private CourierRowBinding(@NonNull View rootView, @NonNull View innerView) {
    this.rootView = rootView;
    this.innerView = innerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CourierRowBinding bindItem(@NonNull View rootView) {
    return bind(rootView);
  }

  @NonNull
  public static CourierRowBinding bindHeader(@NonNull View rootView) {
    return bind(rootView);
  }

  private static CourierRowBinding bind(View rootView) {
    // The search covers only rootView's descendants, not rootView itself. A root that is not a
    // ViewGroup yields null and leads to the throw below.
    View progress = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
    if (progress == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progress_bar));
    }
    return new CourierRowBinding(rootView, progress);
  }
}
