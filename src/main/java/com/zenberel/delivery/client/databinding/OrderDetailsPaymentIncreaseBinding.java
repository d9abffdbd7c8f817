/*
 * Wraps the order-details payment-increase layout in one object. The object holds typed references
 * to the LinearLayout root and four child views: a title text, an info image, an options layout
 * and an increase button. Callers either inflate the layout through one of the two inflate
 * overloads, both of which end in bind, or pass an already inflated view to bind directly. bind
 * looks each child up in a fixed order and builds the instance through the private constructor, so
 * every public field is non-null once an instance exists.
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

/** Binds res/layout/order_details_payment_increase.xml. */
public final class OrderDetailsPaymentIncreaseBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and reached through getRoot, so callers add or
   * remove the whole layout as one view.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.ImageView infoButton;

  @NonNull
  public final android.widget.LinearLayout optionsLayout;

  @NonNull
  public final android.widget.Button increaseButton;

  private OrderDetailsPaymentIncreaseBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView title, @NonNull android.widget.ImageView infoButton, @NonNull android.widget.LinearLayout optionsLayout, @NonNull android.widget.Button increaseButton) {
    this.rootView = rootView;
    this.title = title;
    this.infoButton = infoButton;
    this.optionsLayout = optionsLayout;
    this.increaseButton = increaseButton;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailsPaymentIncreaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is attached nowhere and the caller must add
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailsPaymentIncreaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params can be built from it. attachToRoot is
    // false, so inflate returns the layout root rather than the parent, and bind can then cast
    // that root to LinearLayout. Attaching, when asked for, is done separately below.
    View root = inflater.inflate(R.layout.order_details_payment_increase, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Each view is looked up by its id; a layout without one of them throws NullPointerException. */
  @NonNull
  public static OrderDetailsPaymentIncreaseBinding bind(@NonNull View rootView) {
    android.widget.TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
    if (title == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title));
    }
    android.widget.ImageView infoButton = ViewBindings.findChildViewById(rootView, R.id.infoButton);
    if (infoButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.infoButton));
    }
    android.widget.LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, R.id.optionsLayout);
    if (optionsLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.optionsLayout));
    }
    android.widget.Button increaseButton = ViewBindings.findChildViewById(rootView, R.id.increaseButton);
    if (increaseButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.increaseButton));
    }
    // This cast throws ClassCastException if the layout's root is not a LinearLayout.
    return new OrderDetailsPaymentIncreaseBinding((android.widget.LinearLayout) rootView, title, infoButton, optionsLayout, increaseButton);
  }
}
