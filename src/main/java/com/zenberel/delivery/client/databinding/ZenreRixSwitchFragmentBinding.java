/*
 * Holds typed references to a LinearLayout root and four views below it: two TextViews, an
 * ImageView and a SwitchCompat. inflate creates the tree unattached, adds it to parent only on
 * request, then calls bind. bind looks up every child by id before the private constructor runs,
 * so a caller gets either all four views or an exception.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/** Binds res/layout/zenre_rix_switch_fragment.xml. */
public final class ZenreRixSwitchFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView error;

  @NonNull
  public final ImageView hint;

  @NonNull
  public final SwitchCompat toggle;

  private ZenreRixSwitchFragmentBinding(LinearLayout rootView, TextView title, TextView error, ImageView hint, SwitchCompat toggle) {
    this.rootView = rootView;
    this.title = title;
    this.error = error;
    this.hint = hint;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenreRixSwitchFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take the root's layout params from
    // parent without adding it, so the addView below attaches the root at most once.
    View root = inflater.inflate(R.layout.zenre_rix_switch_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenreRixSwitchFragmentBinding bind(@NonNull View rootView) {
    // Lookups run in field order and stop at the first missing id, so only that id's resource name
    // reaches the message. A view found under an id but of another type throws ClassCastException
    // at this assignment.
    TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
    if (title == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title));
    }
    TextView error = ViewBindings.findChildViewById(rootView, R.id.error);
    if (error == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.error));
    }
    ImageView hint = ViewBindings.findChildViewById(rootView, R.id.hint);
    if (hint == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.hint));
    }
    SwitchCompat toggle = ViewBindings.findChildViewById(rootView, R.id.toggle);
    if (toggle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toggle));
    }
    // If the layout's top view is not a LinearLayout, this cast throws ClassCastException.
    return new ZenreRixSwitchFragmentBinding((LinearLayout) rootView, title, error, hint, toggle);
  }
}
