/*
 * Inflates one courier badge and pairs its root LinearLayout with the value and title text views.
 * Both lookups run before any check, and the binding is built only when both views exist.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/** Binds res/layout/item_courier_badge.xml, one courier badge: its value and its title. */
public final class ItemBadgeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView extraView;

  @NonNull
  public final TextView titleView;

  private ItemBadgeBinding(@NonNull LinearLayout rootLayout, @NonNull TextView extraView, @NonNull TextView titleView) {
    this.rootLayout = rootLayout;
    this.extraView = extraView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /** Inflated without a parent; the caller adds rootLayout where the badge goes. */
  @NonNull
  public static ItemBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root. Its layout_ attributes
    // therefore take effect only through the params the caller gives when adding it.
    View root = inflater.inflate(R.layout.item_courier_badge, null, false);
    TextView extraView = ViewBindings.findChildViewById(root, R.id.badge_value);
    TextView titleView = ViewBindings.findChildViewById(root, R.id.badge_title);
    if (extraView == null || titleView == null) {
      // When both views are missing, the message names badge_value, the first one tested.
      int missing = extraView == null ? R.id.badge_value : R.id.badge_title;
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(missing));
    }
    return new ItemBadgeBinding((LinearLayout) root, extraView, titleView);
  }
}
