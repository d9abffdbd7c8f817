/*
 * Gives typed access to ten views of an inflated layout with a LinearLayout root: two nested
 * LinearLayouts, an ImageView, six TextViews and a RecyclerView. Callers use inflate, which
 * inflates the layout and passes it to bind, or call bind directly on a tree they already have.
 * bind resolves every id in field order and only then runs the private constructor, so all ten
 * public fields are non-null once a binding exists.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/** Binds res/layout/zenre_rix_payment_fragment.xml. */
public final class ZenreRixPaymentFragmentBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView addCardTextView;

  @NonNull
  public final TextView hintTextView;

  @NonNull
  public final TextView errorView;

  /**
   * warningContainer and warningView are bound independently, each by its own id, so the binding
   * does not check that one sits inside the other.
   */
  @NonNull
  public final LinearLayout warningContainer;

  @NonNull
  public final TextView warningView;

  @NonNull
  public final RecyclerView list;

  /**
   * Called only from bind, after every argument has passed its null check.
   */
  private ZenreRixPaymentFragmentBinding(LinearLayout rootView, LinearLayout topContainer, ImageView iconView, TextView titleView, TextView subtitleView, TextView addCardTextView, TextView hintTextView, TextView errorView, LinearLayout warningContainer, TextView warningView, RecyclerView list) {
    this.rootView = rootView;
    this.topContainer = topContainer;
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.addCardTextView = addCardTextView;
    this.hintTextView = hintTextView;
    this.errorView = errorView;
    this.warningContainer = warningContainer;
    this.warningView = warningView;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenreRixPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout parameters but false for attaching, so the root is added
    // to parent only through the flag below.
    View root = inflater.inflate(R.layout.zenre_rix_payment_fragment, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenreRixPaymentFragmentBinding bind(@NonNull View rootView) {
    // Each lookup searches the descendants of rootView; a view found with the id but of a class
    // other than the declared one throws ClassCastException on assignment instead of reaching the
    // null check.
    LinearLayout topContainer = ViewBindings.findChildViewById(rootView, R.id.top_container);
    if (topContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.top_container));
    }
    ImageView iconView = ViewBindings.findChildViewById(rootView, R.id.icon_view);
    if (iconView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.icon_view));
    }
    TextView titleView = ViewBindings.findChildViewById(rootView, R.id.title_view);
    if (titleView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title_view));
    }
    TextView subtitleView = ViewBindings.findChildViewById(rootView, R.id.subtitle_view);
    if (subtitleView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.subtitle_view));
    }
    TextView addCardTextView = ViewBindings.findChildViewById(rootView, R.id.add_card_text_view);
    if (addCardTextView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.add_card_text_view));
    }
    TextView hintTextView = ViewBindings.findChildViewById(rootView, R.id.hint_text_view);
    if (hintTextView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.hint_text_view));
    }
    // The check sequence stops at the first absent id, so with error_view and list both missing,
    // only error_view is reported.
    TextView errorView = ViewBindings.findChildViewById(rootView, R.id.error_view);
    if (errorView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.error_view));
    }
    LinearLayout warningContainer = ViewBindings.findChildViewById(rootView, R.id.warning_container);
    if (warningContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.warning_container));
    }
    TextView warningView = ViewBindings.findChildViewById(rootView, R.id.warning_view);
    if (warningView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.warning_view));
    }
    // list is the last lookup and is reached only when the nine before it were found.
    RecyclerView list = ViewBindings.findChildViewById(rootView, R.id.list);
    if (list == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.list));
    }
    // With all ten views found, the cast still fails if the layout's root element is not a
    // LinearLayout.
    return new ZenreRixPaymentFragmentBinding((LinearLayout) rootView, topContainer, iconView, titleView, subtitleView, addCardTextView, hintTextView, errorView, warningContainer, warningView, list);
  }
}
