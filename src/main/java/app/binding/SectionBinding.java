/*
 * Builds a list section row: inflate creates the row under the given parent, finds its title text
 * and wraps both. There is no separate bind, so the lookup only ever runs on a freshly inflated
 * row.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/** Binds res/layout/item_section.xml: a section title of a list. */
public final class SectionBinding implements ViewBinding {
  @NonNull
  public final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView titleTextView;

  private SectionBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView titleTextView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflated with the parent's layout params but not attached; the list adds the row itself. */
  @NonNull
  public static SectionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    View root = inflater.inflate(R.layout.item_section, parent, false);
    // findChildViewById searches below root and skips root itself, so the title must be a
    // descendant, not the root.
    android.widget.TextView titleTextView = ViewBindings.findChildViewById(root, R.id.titleTextView);
    if (titleTextView == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.titleTextView));
    }
    // The cast runs after the lookup, so a root that isn't a LinearLayout throws
    // ClassCastException only once the title is found.
    return new SectionBinding((android.widget.LinearLayout) root, titleTextView);
  }
}
