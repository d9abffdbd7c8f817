/*
 * Holds the views of one inflated select_region_fragment layout: a toolbar, a back button, a title
 * and a list under a LinearLayout root. inflate creates the tree and hands it to bind, which finds
 * each required view under the root and passes them to the private constructor. bind also works on
 * a tree inflated elsewhere.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/** View binding of res/layout/select_region_fragment.xml. */
public final class SelectRegionFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbarPlus;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final RecyclerView recyclerView;

  private SelectRegionFragmentBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbarPlus, @NonNull ImageButton backButton, @NonNull TextView titleTextView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolbarPlus = toolbarPlus;
    this.backButton = backButton;
    this.titleTextView = titleTextView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectRegionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectRegionFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives the root matching layout params. Because attach is false, inflate
    // returns the root itself, and attaching is done by the addView below.
    View root = inflater.inflate(R.layout.select_region_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectRegionFragmentBinding bind(@NonNull View rootView) {
    Toolbar toolbarPlus = ViewBindings.findChildViewById(rootView, R.id.toolbar_plus);
    if (toolbarPlus == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toolbar_plus));
    }
    ImageButton backButton = ViewBindings.findChildViewById(rootView, R.id.back_button);
    if (backButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.back_button));
    }
    // title_text_view is also an id in the same-day picker layout. findChildViewById searches only
    // under this rootView, so the shared id does not mix the two bindings.
    TextView titleTextView = ViewBindings.findChildViewById(rootView, R.id.title_text_view);
    if (titleTextView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title_text_view));
    }
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recycler_view));
    }
    // A root other than a LinearLayout throws ClassCastException here, after all four lookups
    // succeed.
    return new SelectRegionFragmentBinding((LinearLayout) rootView, toolbarPlus, backButton, titleTextView, recyclerView);
  }
}
