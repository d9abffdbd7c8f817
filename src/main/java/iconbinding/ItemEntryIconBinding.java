/*
 * Holds the views of one tariff icon layout: inflate builds the layout and hands it to bind, which
 * looks up the two child views by id and throws if either is absent.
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

/** Binds res/layout/item_entry_icon.xml, one icon of a tariff details row. */
public final class ItemEntryIconBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.ImageView iconImage;

  @NonNull
  public final android.view.View iconIndicator;

  /**
   * Private, so instances come only from bind, after both views were found.
   */
  private ItemEntryIconBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.ImageView iconImage, @NonNull android.view.View iconIndicator) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.iconIndicator = iconIndicator;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEntryIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false even when attaching, so the parent still supplies layout
    // params; addView below then does the attach, and a null parent with attachToParent true
    // throws there.
    View root = inflater.inflate(R.layout.item_entry_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEntryIconBinding bind(@NonNull View rootView) {
    android.widget.ImageView iconImage = ViewBindings.findChildViewById(rootView, R.id.icon_image);
    android.view.View iconIndicator = ViewBindings.findChildViewById(rootView, R.id.icon_indicator);
    if (iconImage == null || iconIndicator == null) {
      throw new NullPointerException("Missing required view in item_entry_icon");
    }
    // The cast assumes the layout's root is a FrameLayout; any other root type throws
    // ClassCastException here.
    return new ItemEntryIconBinding((android.widget.FrameLayout) rootView, iconImage, iconIndicator);
  }
}
