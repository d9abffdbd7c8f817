/*
 * Wraps one inflated item_binding_two row, a LinearLayout root with two text views, as typed final
 * fields. There is no bind method: inflate is the only way to build an instance, and it finds both
 * children itself right after inflating.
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

/** Binds res/layout/item_binding_two.xml, one payment-increase option: its percent and its hint. */
public final class ItemBindingTwo implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView paymentIncreasePercent;

  @NonNull
  public final android.widget.TextView paymentIncreaseHint;

  private ItemBindingTwo(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView paymentIncreasePercent, @NonNull android.widget.TextView paymentIncreaseHint) {
    this.rootView = rootView;
    this.paymentIncreasePercent = paymentIncreasePercent;
    this.paymentIncreaseHint = paymentIncreaseHint;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBindingTwo inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null. A failed lookup below throws after the
    // root was already added.
    View root = inflater.inflate(R.layout.item_binding_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both lookups run before any check, unlike the bind methods in the other bindings.
    android.widget.TextView paymentIncreasePercent = ViewBindings.findChildViewById(root, R.id.paymentIncreasePercent);
    android.widget.TextView paymentIncreaseHint = ViewBindings.findChildViewById(root, R.id.paymentIncreaseHint);
    if (paymentIncreasePercent == null || paymentIncreaseHint == null) {
      // If both views are missing, the percent id is reported because the ternary tests it first.
      // If only the hint is missing, the hint id is reported.
      int missing = paymentIncreasePercent == null ? R.id.paymentIncreasePercent : R.id.paymentIncreaseHint;
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(missing));
    }
    return new ItemBindingTwo((android.widget.LinearLayout) root, paymentIncreasePercent, paymentIncreaseHint);
  }
}
