/*
 * Wraps the inflated tracking-link addresses bottom sheet as typed final fields: a FrameLayout
 * root holding a plain view, a BottomPanel, title and text views, and a RecyclerView. The inflate
 * overloads build the tree and hand it to bind. bind resolves the five children by id in field
 * order and throws before constructing if any is missing, so a returned binding has no null field.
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

/** Binds res/layout/fragment_tracking_link_addresses_bottom_sheet.xml. */
public final class FragmentTrackingLinkAddressesBottomSheetBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  /**
   * Typed as plain View, so a view of any class at the outside id is accepted.
   */
  @NonNull
  public final android.view.View outside;

  /**
   * The view at id panel must be a BottomPanel or a subclass; other classes fail the assignment in
   * bind with ClassCastException.
   */
  @NonNull
  public final ru.mibetec.base.ui.bottom_panel.BottomPanel panel;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView text;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView list;

  private FragmentTrackingLinkAddressesBottomSheetBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.view.View outside, @NonNull ru.mibetec.base.ui.bottom_panel.BottomPanel panel, @NonNull android.widget.TextView title, @NonNull android.widget.TextView text, @NonNull androidx.recyclerview.widget.RecyclerView list) {
    this.rootView = rootView;
    this.outside = outside;
    this.panel = panel;
    this.title = title;
    this.text = text;
    this.list = list;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrackingLinkAddressesBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root comes back unattached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrackingLinkAddressesBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it. If bind
    // then throws, the root has already been added.
    View root = inflater.inflate(R.layout.fragment_tracking_link_addresses_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Each view is looked up by its id; a layout without one of them throws NullPointerException. */
  @NonNull
  public static FragmentTrackingLinkAddressesBottomSheetBinding bind(@NonNull View rootView) {
    // outside is checked first, so if several ids are missing the message names outside. The name
    // comes from the root's Resources in package:id/name form.
    android.view.View outside = ViewBindings.findChildViewById(rootView, R.id.outside);
    if (outside == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.outside));
    }
    ru.mibetec.base.ui.bottom_panel.BottomPanel panel = ViewBindings.findChildViewById(rootView, R.id.panel);
    if (panel == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.panel));
    }
    android.widget.TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
    if (title == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title));
    }
    android.widget.TextView text = ViewBindings.findChildViewById(rootView, R.id.text);
    if (text == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.text));
    }
    androidx.recyclerview.widget.RecyclerView list = ViewBindings.findChildViewById(rootView, R.id.list);
    if (list == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.list));
    }
    // A root that is not a FrameLayout throws ClassCastException here, after all five lookups
    // succeeded.
    return new FragmentTrackingLinkAddressesBottomSheetBinding((android.widget.FrameLayout) rootView, outside, panel, title, text, list);
  }
}
