/*
 * Binds the signed-out orders screen: an image, title and description texts, a call-to-action
 * button and an authorize text view, all looked up directly under a LinearLayout root. inflate
 * builds the tree and calls bind, which checks each id in order and passes the views to the
 * private constructor. Its final fields then expose them.
 */
package ru.mibetec.client.ui.orders_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/** Binds res/layout/fragment_unauthorized_orders.xml. */
public final class FragmentUnauthorizedOrdersBinding implements ViewBinding {
  /**
   * Exposed through getRoot with the narrower LinearLayout type, so callers need no cast.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView image;

  @NonNull
  public final android.widget.TextView titleView;

  @NonNull
  public final android.widget.TextView descriptionView;

  @NonNull
  public final android.widget.Button ctaButton;

  @NonNull
  public final android.widget.TextView authorizeTextView;

  /**
   * Private; bind is the only caller.
   */
  private FragmentUnauthorizedOrdersBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView image, @NonNull android.widget.TextView titleView, @NonNull android.widget.TextView descriptionView, @NonNull android.widget.Button ctaButton, @NonNull android.widget.TextView authorizeTextView) {
    this.rootView = rootView;
    this.image = image;
    this.titleView = titleView;
    this.descriptionView = descriptionView;
    this.ctaButton = ctaButton;
    this.authorizeTextView = authorizeTextView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnauthorizedOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnauthorizedOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root instead of the parent; attachment
    // happens below only on request.
    View root = inflater.inflate(R.layout.fragment_unauthorized_orders, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Each view is looked up by its id; a layout without one of them throws NullPointerException. */
  @NonNull
  public static FragmentUnauthorizedOrdersBinding bind(@NonNull View rootView) {
    // Ids are checked in the order image, title, description, button, authorize text, and the
    // first one missing is the one reported.
    android.widget.ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
    if (image == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.image));
    }
    android.widget.TextView titleView = ViewBindings.findChildViewById(rootView, R.id.title_view);
    if (titleView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title_view));
    }
    android.widget.TextView descriptionView = ViewBindings.findChildViewById(rootView, R.id.description_view);
    if (descriptionView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.description_view));
    }
    // The view found by id is typed as Button, so a view of another type under this id fails at
    // this assignment with ClassCastException.
    android.widget.Button ctaButton = ViewBindings.findChildViewById(rootView, R.id.cta_button);
    if (ctaButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cta_button));
    }
    android.widget.TextView authorizeTextView = ViewBindings.findChildViewById(rootView, R.id.authorize_text_view);
    if (authorizeTextView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.authorize_text_view));
    }
    // The root cast to LinearLayout runs last; any other root type throws ClassCastException.
    return new FragmentUnauthorizedOrdersBinding((android.widget.LinearLayout) rootView, image, titleView, descriptionView, ctaButton, authorizeTextView);
  }
}
