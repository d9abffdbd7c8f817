/*
 * Gives typed access to a LinearLayout root and five of its descendants: a nested LinearLayout, an
 * ImageView and three TextViews. inflate inflates unattached, adds the root to parent only when
 * asked, and ends in bind. bind resolves every id below the root before calling the private
 * constructor, so no binding is built with a missing view and each field is non-null once it
 * exists.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/** Binds res/layout/zenre_rix_weight_fragment.xml. */
public final class ZenreRixWeightFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llOrderSize;

  @NonNull
  public final TextView tvTotalWeightValue;

  @NonNull
  public final ImageView ivWeight;

  @NonNull
  public final TextView weightErrorView;

  @NonNull
  public final TextView descriptionView;

  private ZenreRixWeightFragmentBinding(LinearLayout rootView, LinearLayout llOrderSize, TextView tvTotalWeightValue, ImageView ivWeight, TextView weightErrorView, TextView descriptionView) {
    this.rootView = rootView;
    this.llOrderSize = llOrderSize;
    this.tvTotalWeightValue = tvTotalWeightValue;
    this.ivWeight = ivWeight;
    this.weightErrorView = weightErrorView;
    this.descriptionView = descriptionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenreRixWeightFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only shapes the root's layout params; attaching waits for the check below, so
    // the root is not added twice.
    View root = inflater.inflate(R.layout.zenre_rix_weight_fragment, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenreRixWeightFragmentBinding bind(@NonNull View rootView) {
    // findChildViewById searches only below rootView, so an id on the root itself is not matched.
    // Checks run in field order, and the first missing view ends bind with its resource name in
    // the message; a layout lacking both iv_weight and description_view reports only iv_weight.
    LinearLayout llOrderSize = ViewBindings.findChildViewById(rootView, R.id.ll_order_size);
    if (llOrderSize == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_order_size));
    }
    TextView tvTotalWeightValue = ViewBindings.findChildViewById(rootView, R.id.tv_total_weight_value);
    if (tvTotalWeightValue == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_total_weight_value));
    }
    ImageView ivWeight = ViewBindings.findChildViewById(rootView, R.id.iv_weight);
    if (ivWeight == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_weight));
    }
    TextView weightErrorView = ViewBindings.findChildViewById(rootView, R.id.weight_error_view);
    if (weightErrorView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.weight_error_view));
    }
    TextView descriptionView = ViewBindings.findChildViewById(rootView, R.id.description_view);
    if (descriptionView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.description_view));
    }
    // Any root type other than LinearLayout throws ClassCastException here, and only after all
    // five lookups have succeeded.
    return new ZenreRixWeightFragmentBinding((LinearLayout) rootView, llOrderSize, tvTotalWeightValue, ivWeight, weightErrorView, descriptionView);
  }
}
