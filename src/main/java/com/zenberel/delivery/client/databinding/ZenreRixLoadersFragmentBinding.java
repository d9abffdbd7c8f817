/*
 * Gives typed access to a TextView and a nested LinearLayout inside an inflated layout that also
 * has a LinearLayout root. inflate creates the tree, optionally attaches it and passes it to bind,
 * which checks each id before calling the private constructor.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/** Binds res/layout/zenre_rix_loaders_fragment.xml. */
public final class ZenreRixLoadersFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  /**
   * A child LinearLayout distinct from rootView; getRoot returns the outer one.
   */
  @NonNull
  public final LinearLayout container;

  private ZenreRixLoadersFragmentBinding(LinearLayout rootView, TextView titleText, LinearLayout container) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenreRixLoadersFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so attachment depends only on attachToParent, which needs a non-null
    // parent when true.
    View root = inflater.inflate(R.layout.zenre_rix_loaders_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenreRixLoadersFragmentBinding bind(@NonNull View rootView) {
    TextView titleText = ViewBindings.findChildViewById(rootView, R.id.title_text);
    if (titleText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title_text));
    }
    // The id container is searched only among the descendants of rootView, so the outer root
    // cannot satisfy it even if it carried that id.
    LinearLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
    if (container == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.container));
    }
    return new ZenreRixLoadersFragmentBinding((LinearLayout) rootView, titleText, container);
  }
}
