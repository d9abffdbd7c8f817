/*
 * Binds the payment methods layout, a FrameLayout root holding one RecyclerView, and offers only
 * the three-argument inflate, which creates the tree and passes it to bind. bind finds the list by
 * id and hands it with the root to the private constructor, whose final fields keep both.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/** Binds res/layout/fragment_payment_methods.xml. */
public final class FragmentPaymentMethodsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView dragRecyclerView;

  private FragmentPaymentMethodsBinding(FrameLayout rootView, RecyclerView dragRecyclerView) {
    this.rootView = rootView;
    this.dragRecyclerView = dragRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater; when attachToParent is true the root is added through
    // parent.addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_payment_methods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** A layout without one of the views throws NullPointerException. */
  @NonNull
  public static FragmentPaymentMethodsBinding bind(@NonNull View rootView) {
    RecyclerView dragRecyclerView = ViewBindings.findChildViewById(rootView, R.id.drag_recycler_view);
    if (dragRecyclerView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.drag_recycler_view));
    }
    // A root that is not a FrameLayout fails this cast with ClassCastException.
    return new FragmentPaymentMethodsBinding((FrameLayout) rootView, dragRecyclerView);
  }
}
