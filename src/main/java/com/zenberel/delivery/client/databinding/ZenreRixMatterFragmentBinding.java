/*
 * Gives typed access to four views of an inflated layout with a LinearLayout root: a
 * CustomTextInputLayout, a BaseEditText, an error TextView and a nested LinearLayout. inflate
 * builds the tree and hands it to bind, which resolves the ids in field order and then calls the
 * private constructor, so a returned binding has every field set.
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
import ru.mibetec.base.ui.base.BaseEditText;
import ru.mibetec.base.ui.views.CustomTextInputLayout;

/** Binds res/layout/zenre_rix_matter_fragment.xml. */
public final class ZenreRixMatterFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextInputLayout matterLayout;

  /**
   * Looked up by its own id rather than fetched from matterLayout, so the layout must give the
   * edit text the id matter_text wherever it sits under the root.
   */
  @NonNull
  public final BaseEditText matterText;

  @NonNull
  public final TextView errorView;

  @NonNull
  public final LinearLayout suggestionContainerLinearLayout;

  private ZenreRixMatterFragmentBinding(LinearLayout rootView, CustomTextInputLayout matterLayout, BaseEditText matterText, TextView errorView, LinearLayout suggestionContainerLinearLayout) {
    this.rootView = rootView;
    this.matterLayout = matterLayout;
    this.matterText = matterText;
    this.errorView = errorView;
    this.suggestionContainerLinearLayout = suggestionContainerLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenreRixMatterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false yields layout parameters from the parent while
    // leaving the root detached; when the flag is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.zenre_rix_matter_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenreRixMatterFragmentBinding bind(@NonNull View rootView) {
    CustomTextInputLayout matterLayout = ViewBindings.findChildViewById(rootView, R.id.matter_layout);
    if (matterLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.matter_layout));
    }
    // The declared type here is BaseEditText; a view with id matter_text of any other class fails
    // with ClassCastException on this assignment, before the null check.
    BaseEditText matterText = ViewBindings.findChildViewById(rootView, R.id.matter_text);
    if (matterText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.matter_text));
    }
    TextView errorView = ViewBindings.findChildViewById(rootView, R.id.error_view);
    if (errorView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.error_view));
    }
    LinearLayout suggestionContainerLinearLayout = ViewBindings.findChildViewById(rootView, R.id.suggestion_container_linear_layout);
    if (suggestionContainerLinearLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.suggestion_container_linear_layout));
    }
    // All four lookups must succeed before the cast, which then requires the root element to be a
    // LinearLayout.
    return new ZenreRixMatterFragmentBinding((LinearLayout) rootView, matterLayout, matterText, errorView, suggestionContainerLinearLayout);
  }
}
