/*
 * Wraps one inflated zenre_rix_add_address_fragment layout and its two inner views. The
 * three-argument inflate builds the tree and hands it to bind, which finds container and
 * title_text below the root and builds the binding.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/** Binds res/layout/zenre_rix_add_address_fragment.xml. */
public final class ZenreRixAddAddressFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found below the root, so container is never the same object as rootView, although both are
   * FrameLayouts.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView titleText;

  private ZenreRixAddAddressFragmentBinding(FrameLayout rootView, FrameLayout container, TextView titleText) {
    this.rootView = rootView;
    this.container = container;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenreRixAddAddressFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching, so root is the layout's own root. The parent
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.zenre_rix_add_address_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** A layout without one of the views throws NullPointerException. */
  @NonNull
  public static ZenreRixAddAddressFragmentBinding bind(@NonNull View rootView) {
    FrameLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
    if (container == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.container));
    }
    TextView titleText = ViewBindings.findChildViewById(rootView, R.id.title_text);
    if (titleText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title_text));
    }
    // A root that is not a FrameLayout throws ClassCastException here.
    return new ZenreRixAddAddressFragmentBinding((FrameLayout) rootView, container, titleText);
  }
}
