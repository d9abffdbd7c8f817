/*
 * Holds typed references to a FrameLayout root and the ContentLoadingProgressBar inside it. Either
 * inflate overload builds the view tree and hands it to bind, or a caller passes an existing tree
 * straight to bind. bind finds the bar by id and returns an immutable holder.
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

/** Binds res/layout/fragment_detail_order_flow.xml. */
public final class FragmentDetailOrderFlowBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot, which returns the same FrameLayout that bind
   * received.
   */
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final androidx.core.widget.ContentLoadingProgressBar orderProgressBar;

  private FragmentDetailOrderFlowBinding(@NonNull android.widget.FrameLayout rootView, @NonNull androidx.core.widget.ContentLoadingProgressBar orderProgressBar) {
    this.rootView = rootView;
    this.orderProgressBar = orderProgressBar;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailOrderFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailOrderFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root rather than parent. A
    // non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_detail_order_flow, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Each view is looked up by its id; a layout without one of them throws NullPointerException. */
  @NonNull
  public static FragmentDetailOrderFlowBinding bind(@NonNull View rootView) {
    androidx.core.widget.ContentLoadingProgressBar orderProgressBar = ViewBindings.findChildViewById(rootView, R.id.order_progress_bar);
    if (orderProgressBar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.order_progress_bar));
    }
    // The cast throws ClassCastException when rootView is not a FrameLayout, so only a tree whose
    // root matches this layout can be bound.
    return new FragmentDetailOrderFlowBinding((android.widget.FrameLayout) rootView, orderProgressBar);
  }
}
