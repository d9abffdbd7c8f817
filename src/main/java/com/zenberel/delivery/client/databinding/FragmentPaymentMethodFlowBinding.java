/*
 * Binds the payment-method flow layout, whose FrameLayout root holds another FrameLayout with id
 * root_view, a progress bar and a caption text. The root passed to bind is kept privately as
 * rootView_ and returned by getRoot(), while the public rootView field is filled from the lookup
 * of id root_view instead. Only the three-argument inflate exists, so callers always pass a parent
 * or null and an attach flag.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/** Binds res/layout/fragment_payment_method_flow.xml. */
public final class FragmentPaymentMethodFlowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressViewCaption;

  private FragmentPaymentMethodFlowBinding(FrameLayout rootView_, FrameLayout rootView, ProgressBar progressBar, TextView progressViewCaption) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.progressViewCaption = progressViewCaption;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentPaymentMethodFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView on the next lines is
    // called on it.
    View root = inflater.inflate(R.layout.fragment_payment_method_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** A layout without one of the views throws NullPointerException. */
  @NonNull
  public static FragmentPaymentMethodFlowBinding bind(@NonNull View rootView_) {
    // Lookups start from rootView_, the passed root; the view found for id root_view becomes the
    // public rootView field, not the value of getRoot().
    FrameLayout rootView = ViewBindings.findChildViewById(rootView_, R.id.root_view);
    if (rootView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView_.getResources().getResourceName(R.id.root_view));
    }
    ProgressBar progressBar = ViewBindings.findChildViewById(rootView_, R.id.progress_bar);
    if (progressBar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView_.getResources().getResourceName(R.id.progress_bar));
    }
    TextView progressViewCaption = ViewBindings.findChildViewById(rootView_, R.id.progress_view_caption);
    if (progressViewCaption == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView_.getResources().getResourceName(R.id.progress_view_caption));
    }
    // The passed root is cast to FrameLayout, so a layout with another root type throws
    // ClassCastException here.
    return new FragmentPaymentMethodFlowBinding((FrameLayout) rootView_, rootView, progressBar, progressViewCaption);
  }
}
