/*
 * Gives typed access to a RecyclerView and a TextView inside an inflated layout whose root is a
 * LinearLayout. inflate always funnels into bind, which resolves both ids before the private
 * constructor runs, so a returned binding has both fields set.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/** Binds res/layout/zenre_rix_form_type_fragment.xml. */
public final class ZenreRixFormTypeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView timingDescription;

  private ZenreRixFormTypeFragmentBinding(LinearLayout rootView, RecyclerView recyclerView, TextView timingDescription) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.timingDescription = timingDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent false the caller owns attaching getRoot(); with true, parent must be
   * non-null because addView is called on it.
   */
  @NonNull
  public static ZenreRixFormTypeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zenre_rix_form_type_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenreRixFormTypeFragmentBinding bind(@NonNull View rootView) {
    // The search covers only the descendants of rootView; a view with this id that is not a
    // RecyclerView throws ClassCastException here instead of reaching the null check.
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recycler_view));
    }
    TextView timingDescription = ViewBindings.findChildViewById(rootView, R.id.timing_description);
    if (timingDescription == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.timing_description));
    }
    // Casting the root means the layout's top element must be a LinearLayout.
    return new ZenreRixFormTypeFragmentBinding((LinearLayout) rootView, recyclerView, timingDescription);
  }
}
