/*
 * Exposes the views of the full-screen order details layout as typed final fields: an image
 * button, the order name text, a FrameLayout and a MessagesButton, under a LinearLayout root.
 * Either inflate overload creates the tree and hands it to bind, which looks up the four children
 * in order and passes them to the private constructor. bind can also be called directly on a tree
 * that is already inflated. The first missing id stops the lookup, so the exception names only
 * that one id even if others are absent too.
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

/** Binds res/layout/fragment_order_details_fullscreen.xml: the order details shown full screen, with back and messages buttons. */
public final class FragmentOrderDetailsFullscreenBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView button;

  @NonNull
  public final android.widget.TextView orderNameView;

  @NonNull
  public final android.widget.FrameLayout layout;

  @NonNull
  public final ru.mibetec.base.ui.views.MessagesButton messagesView;

  private FragmentOrderDetailsFullscreenBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView button, @NonNull android.widget.TextView orderNameView, @NonNull android.widget.FrameLayout layout, @NonNull ru.mibetec.base.ui.views.MessagesButton messagesView) {
    this.rootView = rootView;
    this.button = button;
    this.orderNameView = orderNameView;
    this.layout = layout;
    this.messagesView = messagesView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderDetailsFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and false, leaving the root unattached
    // and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDetailsFullscreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding the view by hand keeps one path for both cases;
    // a true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_order_details_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Each view is looked up by its id; a layout without one of them throws NullPointerException. */
  @NonNull
  public static FragmentOrderDetailsFullscreenBinding bind(@NonNull View rootView) {
    android.widget.ImageView button = ViewBindings.findChildViewById(rootView, R.id.button);
    if (button == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.button));
    }
    android.widget.TextView orderNameView = ViewBindings.findChildViewById(rootView, R.id.orderNameView);
    if (orderNameView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.orderNameView));
    }
    android.widget.FrameLayout layout = ViewBindings.findChildViewById(rootView, R.id.layout);
    if (layout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layout));
    }
    ru.mibetec.base.ui.views.MessagesButton messagesView = ViewBindings.findChildViewById(rootView, R.id.messagesView);
    if (messagesView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.messagesView));
    }
    // The cast to LinearLayout happens only after the four lookups succeed, so a root of another
    // type throws ClassCastException instead of the missing-view NullPointerException.
    return new FragmentOrderDetailsFullscreenBinding((android.widget.LinearLayout) rootView, button, orderNameView, layout, messagesView);
  }
}
