/*
 * Gives typed access to eight views of an inflated layout with a LinearLayout root: a Toolbar, a
 * RecyclerView, two ProgressBars, two TextViews, a nested LinearLayout and a Button. inflate
 * builds the tree and always passes it to bind, which looks up each id in turn and only then calls
 * the private constructor, so a built binding never holds a null field.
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

/** Binds res/layout/zenre_rix_confirmation_fragment.xml. */
public final class ZenreRixConfirmationFragmentBinding implements ViewBinding {
  /**
   * Stored privately and exposed only through getRoot, which returns it with its concrete
   * LinearLayout type.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView orderInfoRecyclerView;

  @NonNull
  public final android.widget.ProgressBar loadingView;

  @NonNull
  public final android.widget.TextView agreementTextView;

  @NonNull
  public final android.widget.LinearLayout bottomToolbar;

  @NonNull
  public final android.widget.TextView priceTv;

  @NonNull
  public final android.widget.ProgressBar orderProgress;

  @NonNull
  public final android.widget.Button createOrderButton;

  private ZenreRixConfirmationFragmentBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.appcompat.widget.Toolbar toolbar, @NonNull androidx.recyclerview.widget.RecyclerView orderInfoRecyclerView, @NonNull android.widget.ProgressBar loadingView, @NonNull android.widget.TextView agreementTextView, @NonNull android.widget.LinearLayout bottomToolbar, @NonNull android.widget.TextView priceTv, @NonNull android.widget.ProgressBar orderProgress, @NonNull android.widget.Button createOrderButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.orderInfoRecyclerView = orderInfoRecyclerView;
    this.loadingView = loadingView;
    this.agreementTextView = agreementTextView;
    this.bottomToolbar = bottomToolbar;
    this.priceTv = priceTv;
    this.orderProgress = orderProgress;
    this.createOrderButton = createOrderButton;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it;
   * otherwise the returned root stays detached until the caller adds it.
   */
  @NonNull
  public static ZenreRixConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout parameters suited to that parent without
    // being added, which leaves attachment to the flag below.
    View root = inflater.inflate(R.layout.zenre_rix_confirmation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Each view is looked up by its id; a layout without one of them throws NullPointerException. */
  @NonNull
  public static ZenreRixConfirmationFragmentBinding bind(@NonNull View rootView) {
    // findChildViewById searches the descendants of rootView, not rootView itself, and a found
    // view of a class other than Toolbar fails with ClassCastException at this assignment rather
    // than reaching the null check.
    androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
    if (toolbar == null) {
      // The message carries the full resource name in the form package:id/toolbar, so the failure
      // points at the exact id.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toolbar));
    }
    androidx.recyclerview.widget.RecyclerView orderInfoRecyclerView = ViewBindings.findChildViewById(rootView, R.id.order_info_recycler_view);
    if (orderInfoRecyclerView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.order_info_recycler_view));
    }
    android.widget.ProgressBar loadingView = ViewBindings.findChildViewById(rootView, R.id.loading_view);
    if (loadingView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.loading_view));
    }
    android.widget.TextView agreementTextView = ViewBindings.findChildViewById(rootView, R.id.agreement_text_view);
    if (agreementTextView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.agreement_text_view));
    }
    android.widget.LinearLayout bottomToolbar = ViewBindings.findChildViewById(rootView, R.id.bottom_toolbar);
    if (bottomToolbar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bottom_toolbar));
    }
    android.widget.TextView priceTv = ViewBindings.findChildViewById(rootView, R.id.price_tv);
    if (priceTv == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.price_tv));
    }
    // orderProgress and loadingView are both ProgressBars and are told apart only by their ids,
    // not by type.
    android.widget.ProgressBar orderProgress = ViewBindings.findChildViewById(rootView, R.id.order_progress);
    if (orderProgress == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.order_progress));
    }
    // Checks stop at the first missing id, so if agreement_text_view and create_order_button are
    // both absent, only agreement_text_view is reported.
    android.widget.Button createOrderButton = ViewBindings.findChildViewById(rootView, R.id.create_order_button);
    if (createOrderButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.create_order_button));
    }
    // The cast requires the layout's root element to be a LinearLayout; any other root type fails
    // here with ClassCastException after all eight lookups succeed.
    return new ZenreRixConfirmationFragmentBinding((android.widget.LinearLayout) rootView, toolbar, orderInfoRecyclerView, loadingView, agreementTextView, bottomToolbar, priceTv, orderProgress, createOrderButton);
  }
}
