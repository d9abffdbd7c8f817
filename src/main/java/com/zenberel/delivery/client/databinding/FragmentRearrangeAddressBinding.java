/*
 * Wraps the inflated rearrange-address screen so callers reach its LinearLayout root, title text,
 * RecyclerView and action button through typed fields. Only the three-argument inflate exists, so
 * the caller always decides about the parent and attaching. It ends in bind, which can also take
 * an existing tree and checks every child before constructing, so each field is set and non-null.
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

/** Binds res/layout/fragment_rearrange_address.xml. */
public final class FragmentRearrangeAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button actionButton;

  /**
   * Called only from bind, after every argument has passed its null check.
   */
  private FragmentRearrangeAddressBinding(LinearLayout rootView, TextView titleText, RecyclerView recyclerView, Button actionButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRearrangeAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView; otherwise the
    // root is returned detached and the caller adds it.
    View root = inflater.inflate(R.layout.fragment_rearrange_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** A layout without one of the views throws NullPointerException. */
  @NonNull
  public static FragmentRearrangeAddressBinding bind(@NonNull View rootView) {
    // Lookups run in field order and the first missing id throws, with a message naming the id in
    // package:id/name form.
    TextView titleText = ViewBindings.findChildViewById(rootView, R.id.title_text);
    if (titleText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title_text));
    }
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recycler_view));
    }
    Button actionButton = ViewBindings.findChildViewById(rootView, R.id.action_button);
    if (actionButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.action_button));
    }
    // A root that is not a LinearLayout throws ClassCastException here, after the children were
    // found.
    return new FragmentRearrangeAddressBinding((LinearLayout) rootView, titleText, recyclerView, actionButton);
  }
}
