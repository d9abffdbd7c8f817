/*
 * Binds the order list tip layout, a text view and an image view named kind under a LinearLayout
 * root; inflate builds the tree, bind finds both ids, and the private constructor keeps them in
 * final fields.
 */
package ru.mibetec.client.ui.orders_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/** Binds res/layout/order_list_tip.xml. */
public final class OrderListTipBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView textView;

  @NonNull
  public final android.widget.ImageView kind;

  /**
   * Private; reached only from bind once both lookups pass.
   */
  private OrderListTipBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView textView, @NonNull android.widget.ImageView kind) {
    this.rootView = rootView;
    this.textView = textView;
    this.kind = kind;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderListTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the tip's own root is returned; addView below does the
    // attaching, and a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.order_list_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Each view is looked up by its id; a layout without one of them throws NullPointerException. */
  @NonNull
  public static OrderListTipBinding bind(@NonNull View rootView) {
    // text_view is checked before kind, so a layout missing both reports text_view.
    android.widget.TextView textView = ViewBindings.findChildViewById(rootView, R.id.text_view);
    if (textView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.text_view));
    }
    android.widget.ImageView kind = ViewBindings.findChildViewById(rootView, R.id.kind);
    if (kind == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.kind));
    }
    // Throws ClassCastException here if the root is not a LinearLayout.
    return new OrderListTipBinding((android.widget.LinearLayout) rootView, textView, kind);
  }
}
