/*
 * Gives typed access to the config-value override layout: a text view named for an unsupported
 * type, a RecyclerView of fields and two buttons, all inside a LinearLayout root. Calls go from
 * inflate to bind, which resolves the four children in the order text, list, first button, second
 * button and then builds the binding through the private constructor. The fields are final, so a
 * binding always refers to the views of the one tree it was built from; another tree needs a new
 * inflate or bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/** View binding of res/layout/fragment_override_config_value.xml. */
public final class FragmentOverrideConfigValueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView typeIsNotSupported;

  /**
   * bind sets no adapter on this list; the caller supplies one before any rows can appear.
   */
  @NonNull
  public final RecyclerView fields;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  private FragmentOverrideConfigValueBinding(@NonNull LinearLayout rootView, @NonNull TextView typeIsNotSupported, @NonNull RecyclerView fields, @NonNull Button firstButton, @NonNull Button secondButton) {
    this.rootView = rootView;
    this.typeIsNotSupported = typeIsNotSupported;
    this.fields = fields;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOverrideConfigValueBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the caller places getRoot() into a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOverrideConfigValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, so the root is added once, by
    // addView; with a null parent that call throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_override_config_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each failed lookup throws NullPointerException carrying the missing id's resource name, and
   * the first failure ends the call, so a layout lacking several ids reports only one.
   */
  @NonNull
  public static FragmentOverrideConfigValueBinding bind(@NonNull View rootView) {
    TextView typeIsNotSupported = ViewBindings.findChildViewById(rootView, R.id.type_is_not_supported);
    if (typeIsNotSupported == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.type_is_not_supported));
    }
    RecyclerView fields = ViewBindings.findChildViewById(rootView, R.id.fields);
    if (fields == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.fields));
    }
    Button firstButton = ViewBindings.findChildViewById(rootView, R.id.first_button);
    if (firstButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.first_button));
    }
    Button secondButton = ViewBindings.findChildViewById(rootView, R.id.second_button);
    if (secondButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.second_button));
    }
    // The root must be a LinearLayout or this cast throws ClassCastException.
    return new FragmentOverrideConfigValueBinding((LinearLayout) rootView, typeIsNotSupported, fields, firstButton, secondButton);
  }
}
