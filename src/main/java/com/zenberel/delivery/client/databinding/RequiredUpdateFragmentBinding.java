/*
 * Wraps the required-update layout: a LinearLayout root with title, subtitle and description
 * texts, an update button and a dev-menu text view. Both inflate overloads end in bind; the
 * one-argument form passes no parent and does not attach. bind looks up the five children one by
 * one, throws on the first missing id, and otherwise builds the instance through the private
 * constructor.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/** View binding of res/layout/required_update_fragment.xml. */
public final class RequiredUpdateFragmentBinding implements ViewBinding {
  /**
   * Private root, reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final Button updateButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView devMenuView;

  private RequiredUpdateFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView subtitle, @NonNull Button updateButton, @NonNull TextView description, @NonNull TextView devMenuView) {
    this.rootView = rootView;
    this.title = title;
    this.subtitle = subtitle;
    this.updateButton = updateButton;
    this.description = description;
    this.devMenuView = devMenuView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequiredUpdateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and the
    // caller must attach getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequiredUpdateFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.required_update_fragment, parent, false);
    // With attachToParent true the parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequiredUpdateFragmentBinding bind(@NonNull View rootView) {
    // Checks run in field order, title first. Each message uses getResourceName, which gives the
    // full package:id/name form.
    TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
    if (title == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title));
    }
    TextView subtitle = ViewBindings.findChildViewById(rootView, R.id.subtitle);
    if (subtitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.subtitle));
    }
    Button updateButton = ViewBindings.findChildViewById(rootView, R.id.update_button);
    if (updateButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.update_button));
    }
    TextView description = ViewBindings.findChildViewById(rootView, R.id.description);
    if (description == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.description));
    }
    // The last lookup, so reaching the constructor means all five ids were found under the root.
    TextView devMenuView = ViewBindings.findChildViewById(rootView, R.id.dev_menu_view);
    if (devMenuView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.dev_menu_view));
    }
    // Throws ClassCastException if the layout root is not a LinearLayout.
    return new RequiredUpdateFragmentBinding((LinearLayout) rootView, title, subtitle, updateButton, description, devMenuView);
  }
}
