/*
 * Wraps the pickup-date item layout, a LinearLayout root holding one title TextView. There is no
 * separate bind method: inflate looks the title up itself, so an already inflated view cannot be
 * wrapped through this class.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/** Binds res/layout/pickup_date_item.xml, a one-line test-utils row: its title. */
public final class PickupDateItemBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView title;

  private PickupDateItemBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickupDateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the item's own root rather than the parent.
    View root = inflater.inflate(R.layout.pickup_date_item, parent, false);
    // A true flag needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookup comes after any attach. If the title is missing, the exception is thrown with the
    // root already added to the parent.
    android.widget.TextView title = ViewBindings.findChildViewById(root, R.id.title);
    if (title == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.title));
    }
    // ClassCastException here if the item root is not a LinearLayout.
    return new PickupDateItemBinding((android.widget.LinearLayout) root, title);
  }
}
