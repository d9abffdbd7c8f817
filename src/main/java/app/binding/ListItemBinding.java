/*
 * Holds a legend row's root, its icon and its description. inflate inflates item_legend under the
 * parent without attaching it, then resolves the icon and then the description. It builds the
 * binding only when both exist, and there is no bind for an already inflated view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/** Binds res/layout/item_legend.xml: a legend row, a marker icon and its description. */
public final class ListItemBinding implements ViewBinding {
  @NonNull
  public final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView iconImageView;

  @NonNull
  public final android.widget.TextView descriptionTextView;

  private ListItemBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView iconImageView, @NonNull android.widget.TextView descriptionTextView) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.descriptionTextView = descriptionTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflated with the parent's layout params but not attached; the list adds the row itself. */
  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    View root = inflater.inflate(R.layout.item_legend, parent, false);
    android.widget.ImageView iconImageView = ViewBindings.findChildViewById(root, R.id.iconImageView);
    // Checked before the description is looked up, so a row missing both views reports only
    // iconImageView.
    if (iconImageView == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.iconImageView));
    }
    android.widget.TextView descriptionTextView = ViewBindings.findChildViewById(root, R.id.descriptionTextView);
    if (descriptionTextView == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.descriptionTextView));
    }
    // The root cast requires item_legend's root to be a LinearLayout; otherwise ClassCastException
    // is thrown after both lookups succeed.
    return new ListItemBinding((android.widget.LinearLayout) root, iconImageView, descriptionTextView);
  }
}
