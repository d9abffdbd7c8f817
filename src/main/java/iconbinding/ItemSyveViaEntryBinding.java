/*
 * Holds the views of one tariff details row, a LinearLayout of icons and a text. inflate hands the
 * new layout to bind, which finds both children by id and throws if either is missing.
 */
package iconbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/** Binds res/layout/item_syve_via_entry.xml, one row of a tariff details page. */
public final class ItemSyveViaEntryBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.LinearLayout iconsLayout;

  @NonNull
  public final android.widget.TextView textView;

  /**
   * Only bind calls this, so neither field is ever null.
   */
  private ItemSyveViaEntryBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout iconsLayout, @NonNull android.widget.TextView textView) {
    this.rootView = rootView;
    this.iconsLayout = iconsLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSyveViaEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attached lets the parent supply layout params; the attach
    // then happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_syve_via_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSyveViaEntryBinding bind(@NonNull View rootView) {
    // findChildViewById searches the root's children only, not the root itself.
    android.widget.LinearLayout iconsLayout = ViewBindings.findChildViewById(rootView, R.id.icons_layout);
    android.widget.TextView textView = ViewBindings.findChildViewById(rootView, R.id.text_view);
    if (iconsLayout == null || textView == null) {
      throw new NullPointerException("Missing required view in item_syve_via_entry");
    }
    // A root other than a LinearLayout fails this cast with ClassCastException.
    return new ItemSyveViaEntryBinding((android.widget.LinearLayout) rootView, iconsLayout, textView);
  }
}
