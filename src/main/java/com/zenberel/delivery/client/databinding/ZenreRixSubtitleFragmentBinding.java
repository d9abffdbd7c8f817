/*
 * Wraps a layout whose root is a single TextView. inflate builds the view tree and passes it to
 * bind, which only casts the root, so the binding keeps no child views and getRoot returns that
 * TextView.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zenberel.delivery.client.R;

/** Binds res/layout/zenre_rix_subtitle_fragment.xml. */
public final class ZenreRixSubtitleFragmentBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ZenreRixSubtitleFragmentBinding(TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenreRixSubtitleFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zenre_rix_subtitle_fragment, parent, false);
    // With attachToParent true, a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenreRixSubtitleFragmentBinding bind(@NonNull View rootView) {
    // A root that is not a TextView throws ClassCastException here.
    return new ZenreRixSubtitleFragmentBinding((TextView) rootView);
  }
}
