/*
 * Wraps the inflated recipient-point detail flow layout, a FrameLayout root holding a child
 * FrameLayout container and a progress bar, as typed final fields. Both inflate overloads end in
 * bind, which resolves the two children by id and throws before constructing if either is absent.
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

/** Binds res/layout/fragment_recipient_point_detail_flow.xml. */
public final class FragmentRecipientPointDetailFlowBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  /**
   * Typed FrameLayout, so a view of another class at this id fails the assignment in bind with
   * ClassCastException.
   */
  @NonNull
  public final android.widget.FrameLayout childContainer;

  @NonNull
  public final android.widget.ProgressBar orderProgressBar;

  private FragmentRecipientPointDetailFlowBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.FrameLayout childContainer, @NonNull android.widget.ProgressBar orderProgressBar) {
    this.rootView = rootView;
    this.childContainer = childContainer;
    this.orderProgressBar = orderProgressBar;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecipientPointDetailFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is returned detached and has no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecipientPointDetailFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. With attachToParent true it must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_recipient_point_detail_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Each view is looked up by its id; a layout without one of them throws NullPointerException. */
  @NonNull
  public static FragmentRecipientPointDetailFlowBinding bind(@NonNull View rootView) {
    // childContainer is checked before order_progress_bar, so when both are missing only
    // childContainer is reported.
    android.widget.FrameLayout childContainer = ViewBindings.findChildViewById(rootView, R.id.childContainer);
    if (childContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.childContainer));
    }
    android.widget.ProgressBar orderProgressBar = ViewBindings.findChildViewById(rootView, R.id.order_progress_bar);
    if (orderProgressBar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.order_progress_bar));
    }
    return new FragmentRecipientPointDetailFlowBinding((android.widget.FrameLayout) rootView, childContainer, orderProgressBar);
  }
}
