/*
 * Gives typed access to the single TextView inside an inflated layout whose root is a FrameLayout.
 * inflate builds the view tree and hands it to bind, which finds the child by id and passes it,
 * with the cast root, to the private constructor, so every instance comes from bind.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/** Binds res/layout/zenre_rix_completed_address_fragment.xml. */
public final class ZenreRixCompletedAddressFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textView;

  private ZenreRixCompletedAddressFragmentBinding(FrameLayout rootView, TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenreRixCompletedAddressFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets the parent supply layout parameters, while attaching happens
    // below only on request, and then parent must be non-null for addView.
    View root = inflater.inflate(R.layout.zenre_rix_completed_address_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** A layout without one of the views throws NullPointerException. */
  @NonNull
  public static ZenreRixCompletedAddressFragmentBinding bind(@NonNull View rootView) {
    TextView textView = ViewBindings.findChildViewById(rootView, R.id.text_view);
    if (textView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.text_view));
    }
    return new ZenreRixCompletedAddressFragmentBinding((FrameLayout) rootView, textView);
  }
}
