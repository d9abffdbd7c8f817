/*
 * Wraps the inflated payment-methods bottom sheet so callers reach its FrameLayout root and four
 * child views through typed final fields. Both inflate overloads end in bind, and a caller holding
 * an existing view tree can call bind directly. bind resolves every child before the private
 * constructor runs, so a built instance never holds a null view.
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

/** Binds res/layout/fragment_payment_methods_bottom_sheet.xml. */
public final class FragmentPaymentMethodsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  /**
   * A view at bottom_panel of any other class fails the typed assignment in bind with
   * ClassCastException.
   */
  @NonNull
  public final ru.mibetec.base.ui.bottom_panel.BottomPanel bottomPanel;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.FrameLayout fragmentContainer;

  @NonNull
  public final android.widget.Button confirmButton;

  private FragmentPaymentMethodsBottomSheetBinding(@NonNull android.widget.FrameLayout rootView, @NonNull ru.mibetec.base.ui.bottom_panel.BottomPanel bottomPanel, @NonNull android.widget.TextView title, @NonNull android.widget.FrameLayout fragmentContainer, @NonNull android.widget.Button confirmButton) {
    this.rootView = rootView;
    this.bottomPanel = bottomPanel;
    this.title = title;
    this.fragmentContainer = fragmentContainer;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentMethodsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no layout params from a container and
    // is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentMethodsBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build fitting layout params, and attaching is
    // done by hand below. With attachToParent true, a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_payment_methods_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Each view is looked up by its id; a layout without one of them throws NullPointerException. */
  @NonNull
  public static FragmentPaymentMethodsBottomSheetBinding bind(@NonNull View rootView) {
    ru.mibetec.base.ui.bottom_panel.BottomPanel bottomPanel = ViewBindings.findChildViewById(rootView, R.id.bottom_panel);
    if (bottomPanel == null) {
      // The message names the id in package:id/name form. Lookups stop at the first missing view,
      // so only that one is reported.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bottom_panel));
    }
    android.widget.TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
    if (title == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title));
    }
    android.widget.FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, R.id.fragment_container);
    if (fragmentContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.fragment_container));
    }
    android.widget.Button confirmButton = ViewBindings.findChildViewById(rootView, R.id.confirm_button);
    if (confirmButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.confirm_button));
    }
    // The cast runs after all lookups, so a root that is not a FrameLayout throws
    // ClassCastException only once every child was found.
    return new FragmentPaymentMethodsBottomSheetBinding((android.widget.FrameLayout) rootView, bottomPanel, title, fragmentContainer, confirmButton);
  }
}
