/*
 * Gives typed access to the two TextViews of an inflated layout with a LinearLayout root. Callers
 * go through inflate or bind, and bind resolves both ids, subtitle first and then title, before it
 * builds the binding through the private constructor.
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

/** Binds res/layout/zenre_rix_fixed_insurance_fragment.xml. */
public final class ZenreRixFixedInsuranceFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private ZenreRixFixedInsuranceFragmentBinding(LinearLayout rootView, TextView subtitleText, TextView titleText) {
    this.rootView = rootView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenreRixFixedInsuranceFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that the flag below alone decides attachment; with
    // attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.zenre_rix_fixed_insurance_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenreRixFixedInsuranceFragmentBinding bind(@NonNull View rootView) {
    // Lookups follow the field order, so when both ids are missing the exception reports
    // subtitle_text.
    TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.subtitle_text);
    if (subtitleText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.subtitle_text));
    }
    TextView titleText = ViewBindings.findChildViewById(rootView, R.id.title_text);
    if (titleText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title_text));
    }
    // The root must itself be a LinearLayout, or this cast throws ClassCastException.
    return new ZenreRixFixedInsuranceFragmentBinding((LinearLayout) rootView, subtitleText, titleText);
  }
}
