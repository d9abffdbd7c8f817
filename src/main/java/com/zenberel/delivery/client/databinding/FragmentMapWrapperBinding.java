/*
 * Wraps a FrameLayout root with no child references, so binding checks only the root's class.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zenberel.delivery.client.R;

/** Binds res/layout/fragment_map_wrapper.xml. */
public final class FragmentMapWrapperBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentMapWrapperBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapWrapperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if any, is used here only for layout params. Attaching follows when requested, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_map_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapWrapperBinding bind(@NonNull View rootView) {
    // No id is looked up, so bind cannot throw for a missing view. Its only failure is a
    // ClassCastException when rootView is not a FrameLayout.
    return new FragmentMapWrapperBinding((FrameLayout) rootView);
  }
}
