/*
 * Wraps the inflated recipient-point details error layout: a LinearLayout root with an image
 * button, a text view and a button, exposed as typed final fields. Either inflate overload builds
 * the tree and passes it to bind, which can also wrap a tree inflated elsewhere. bind finds each
 * child in that order and throws at the first one absent, so no partly filled binding is returned.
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

/** Binds res/layout/fragment_recipient_point_details_error.xml. */
public final class FragmentRecipientPointDetailsErrorBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageButton imageButton;

  @NonNull
  public final android.widget.TextView textView;

  @NonNull
  public final android.widget.Button button;

  private FragmentRecipientPointDetailsErrorBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageButton imageButton, @NonNull android.widget.TextView textView, @NonNull android.widget.Button button) {
    this.rootView = rootView;
    this.imageButton = imageButton;
    this.textView = textView;
    this.button = button;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecipientPointDetailsErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root: no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecipientPointDetailsErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating with false. A true attachToParent with a null
    // parent throws NullPointerException at addView, and if bind then throws, the root is already
    // in the parent.
    View root = inflater.inflate(R.layout.fragment_recipient_point_details_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Each view is looked up by its id; a layout without one of them throws NullPointerException. */
  @NonNull
  public static FragmentRecipientPointDetailsErrorBinding bind(@NonNull View rootView) {
    // image_button and text_view are also looked up by the fullscreen details binding; each
    // binding searches only inside its own root.
    android.widget.ImageButton imageButton = ViewBindings.findChildViewById(rootView, R.id.image_button);
    if (imageButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.image_button));
    }
    android.widget.TextView textView = ViewBindings.findChildViewById(rootView, R.id.text_view);
    if (textView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.text_view));
    }
    android.widget.Button button = ViewBindings.findChildViewById(rootView, R.id.button);
    if (button == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.button));
    }
    // The root cast comes last, so a root that is not a LinearLayout throws ClassCastException
    // only after all three children were found.
    return new FragmentRecipientPointDetailsErrorBinding((android.widget.LinearLayout) rootView, imageButton, textView, button);
  }
}
