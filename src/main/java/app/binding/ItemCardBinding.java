/*
 * Holds a list row's root and its title and subtitle text views. The only way in is inflate, which
 * inflates item_card under the given parent, looks up both text views and builds the binding.
 * There is no bind for an already inflated view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/** Binds res/layout/item_card.xml: a title over a text, one row of a list. */
public final class ItemCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView subtitleTextView;

  private ItemCardBinding(@NonNull LinearLayout rootView, @NonNull TextView titleTextView, @NonNull TextView subtitleTextView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.subtitleTextView = subtitleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflated with the parent's layout params but not attached; the list adds the row itself. */
  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    View root = inflater.inflate(R.layout.item_card, parent, false);
    TextView titleTextView = ViewBindings.findChildViewById(root, R.id.titleTextView);
    TextView subtitleTextView = ViewBindings.findChildViewById(root, R.id.subtitleTextView);
    // Both lookups finish before this check. If both are missing, the ternary prefers
    // titleTextView, so only the titleTextView id appears in the message.
    if (titleTextView == null || subtitleTextView == null) {
      int missing = titleTextView == null ? R.id.titleTextView : R.id.subtitleTextView;
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(missing));
    }
    // The root is cast to LinearLayout, so any other root type in item_card throws
    // ClassCastException.
    return new ItemCardBinding((LinearLayout) root, titleTextView, subtitleTextView);
  }
}
