/*
 * Gives typed access to nineteen views of an inflated layout whose root is a FrameLayout, mixing
 * platform widgets with BaseLinearLayout, BaseScrollView and BottomPanel from another package.
 * inflate creates the tree and always ends in bind, which resolves each id in turn and passes the
 * found views, with the cast root, to the private constructor, so a built binding has no null
 * field. The root is reached only through getRoot.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/** Binds res/layout/zenre_rix_root_fragment.xml. */
public final class ZenreRixRootFragmentBinding implements ViewBinding {
  /**
   * The FrameLayout root is private; getRoot returns it with its concrete type, so callers need no
   * cast to use FrameLayout methods.
   */
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.ImageView backButton;

  /**
   * Bound from the id order_compose_blocks_container, not from an id matching the field name, so
   * renaming that id in the layout breaks bind and not this field.
   */
  @NonNull
  public final ru.mibetec.base.ui.base.BaseLinearLayout blocksContainer;

  @NonNull
  public final ru.mibetec.base.ui.base.BaseScrollView blocksScroll;

  @NonNull
  public final ru.mibetec.base.ui.bottom_panel.BottomPanel bottomPanel;

  @NonNull
  public final android.widget.LinearLayout bottomToolbar;

  @NonNull
  public final android.widget.TextView clearButton;

  @NonNull
  public final android.widget.ProgressBar loadingView;

  @NonNull
  public final android.widget.LinearLayout orderPriceContainer;

  /**
   * orderPriceTextView and priceBeforeDiscount are separate TextViews, and bind does not check
   * where they sit relative to orderPriceContainer.
   */
  @NonNull
  public final android.widget.TextView orderPriceTextView;

  @NonNull
  public final android.widget.TextView priceBeforeDiscount;

  /**
   * A FrameLayout distinct from the FrameLayout root; it is found by id, while only the root goes
   * through the cast.
   */
  @NonNull
  public final android.widget.FrameLayout priceDescriptionOverlay;

  @NonNull
  public final android.widget.LinearLayout priceDetailsContainer;

  @NonNull
  public final android.widget.ImageView priceExpandArrow;

  @NonNull
  public final android.widget.ProgressBar priceLoadingView;

  @NonNull
  public final android.widget.Button submitButton;

  @NonNull
  public final android.widget.ProgressBar submitProgress;

  @NonNull
  public final android.widget.ImageView surgedPriceIcon;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.LinearLayout topToolbar;

  /**
   * Receives views already checked by bind, in the same alphabetical order as the fields, and
   * stores each reference unchanged.
   */
  private ZenreRixRootFragmentBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.ImageView backButton, @NonNull ru.mibetec.base.ui.base.BaseLinearLayout blocksContainer, @NonNull ru.mibetec.base.ui.base.BaseScrollView blocksScroll, @NonNull ru.mibetec.base.ui.bottom_panel.BottomPanel bottomPanel, @NonNull android.widget.LinearLayout bottomToolbar, @NonNull android.widget.TextView clearButton, @NonNull android.widget.ProgressBar loadingView, @NonNull android.widget.LinearLayout orderPriceContainer, @NonNull android.widget.TextView orderPriceTextView, @NonNull android.widget.TextView priceBeforeDiscount, @NonNull android.widget.FrameLayout priceDescriptionOverlay, @NonNull android.widget.LinearLayout priceDetailsContainer, @NonNull android.widget.ImageView priceExpandArrow, @NonNull android.widget.ProgressBar priceLoadingView, @NonNull android.widget.Button submitButton, @NonNull android.widget.ProgressBar submitProgress, @NonNull android.widget.ImageView surgedPriceIcon, @NonNull android.widget.TextView title, @NonNull android.widget.LinearLayout topToolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.blocksContainer = blocksContainer;
    this.blocksScroll = blocksScroll;
    this.bottomPanel = bottomPanel;
    this.bottomToolbar = bottomToolbar;
    this.clearButton = clearButton;
    this.loadingView = loadingView;
    this.orderPriceContainer = orderPriceContainer;
    this.orderPriceTextView = orderPriceTextView;
    this.priceBeforeDiscount = priceBeforeDiscount;
    this.priceDescriptionOverlay = priceDescriptionOverlay;
    this.priceDetailsContainer = priceDetailsContainer;
    this.priceExpandArrow = priceExpandArrow;
    this.priceLoadingView = priceLoadingView;
    this.submitButton = submitButton;
    this.submitProgress = submitProgress;
    this.surgedPriceIcon = surgedPriceIcon;
    this.title = title;
    this.topToolbar = topToolbar;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching so the root gets layout parameters from parent; the flag then
   * decides whether it is added, and a true flag needs a non-null parent.
   */
  @NonNull
  public static ZenreRixRootFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zenre_rix_root_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Each view is looked up by its id; a layout without one of them throws NullPointerException. */
  @NonNull
  public static ZenreRixRootFragmentBinding bind(@NonNull View rootView) {
    // Lookups run alphabetically by field name, from backButton to topToolbar; with both
    // clear_button and title missing, the exception names clear_button because it is checked
    // first.
    android.widget.ImageView backButton = ViewBindings.findChildViewById(rootView, R.id.back_button);
    if (backButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.back_button));
    }
    // Searched only among the descendants of rootView; a view with this id that is not a
    // BaseLinearLayout throws ClassCastException on this line instead of reaching the null check.
    ru.mibetec.base.ui.base.BaseLinearLayout blocksContainer = ViewBindings.findChildViewById(rootView, R.id.order_compose_blocks_container);
    if (blocksContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.order_compose_blocks_container));
    }
    ru.mibetec.base.ui.base.BaseScrollView blocksScroll = ViewBindings.findChildViewById(rootView, R.id.blocks_scroll);
    if (blocksScroll == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.blocks_scroll));
    }
    // A found view must be a BottomPanel or a subclass of it, or the assignment throws
    // ClassCastException.
    ru.mibetec.base.ui.bottom_panel.BottomPanel bottomPanel = ViewBindings.findChildViewById(rootView, R.id.bottom_panel);
    if (bottomPanel == null) {
      // The message uses the resource name of the id, so for this case it reads with
      // package:id/bottom_panel.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bottom_panel));
    }
    android.widget.LinearLayout bottomToolbar = ViewBindings.findChildViewById(rootView, R.id.bottom_toolbar);
    if (bottomToolbar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bottom_toolbar));
    }
    // clearButton is typed TextView, so any TextView subclass, Button included, passes this
    // assignment.
    android.widget.TextView clearButton = ViewBindings.findChildViewById(rootView, R.id.clear_button);
    if (clearButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.clear_button));
    }
    // loadingView and priceLoadingView are separate ProgressBars with separate ids, and neither
    // lookup depends on the other.
    android.widget.ProgressBar loadingView = ViewBindings.findChildViewById(rootView, R.id.loading_view);
    if (loadingView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.loading_view));
    }
    android.widget.LinearLayout orderPriceContainer = ViewBindings.findChildViewById(rootView, R.id.order_price_container);
    if (orderPriceContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.order_price_container));
    }
    android.widget.TextView orderPriceTextView = ViewBindings.findChildViewById(rootView, R.id.order_price_text_view);
    if (orderPriceTextView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.order_price_text_view));
    }
    android.widget.TextView priceBeforeDiscount = ViewBindings.findChildViewById(rootView, R.id.price_before_discount);
    if (priceBeforeDiscount == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.price_before_discount));
    }
    // Finding this FrameLayout by id is unrelated to the root cast below; the root's own id is
    // never searched, since findChildViewById looks only below it.
    android.widget.FrameLayout priceDescriptionOverlay = ViewBindings.findChildViewById(rootView, R.id.price_description_overlay);
    if (priceDescriptionOverlay == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.price_description_overlay));
    }
    android.widget.LinearLayout priceDetailsContainer = ViewBindings.findChildViewById(rootView, R.id.price_details_container);
    if (priceDetailsContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.price_details_container));
    }
    android.widget.ImageView priceExpandArrow = ViewBindings.findChildViewById(rootView, R.id.price_expand_arrow);
    if (priceExpandArrow == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.price_expand_arrow));
    }
    android.widget.ProgressBar priceLoadingView = ViewBindings.findChildViewById(rootView, R.id.price_loading_view);
    if (priceLoadingView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.price_loading_view));
    }
    // submitButton is the only Button in the set; a view with id submit_button that is a plain
    // TextView or another non-Button class fails with ClassCastException here.
    android.widget.Button submitButton = ViewBindings.findChildViewById(rootView, R.id.submit_button);
    if (submitButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.submit_button));
    }
    android.widget.ProgressBar submitProgress = ViewBindings.findChildViewById(rootView, R.id.submit_progress);
    if (submitProgress == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.submit_progress));
    }
    android.widget.ImageView surgedPriceIcon = ViewBindings.findChildViewById(rootView, R.id.surged_price_icon);
    if (surgedPriceIcon == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.surged_price_icon));
    }
    // If several descendants carry the id title, the lookup returns whichever the search reaches
    // first rather than failing.
    android.widget.TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
    if (title == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title));
    }
    // topToolbar is the last lookup, reached only when the eighteen before it all found their
    // views.
    android.widget.LinearLayout topToolbar = ViewBindings.findChildViewById(rootView, R.id.top_toolbar);
    if (topToolbar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.top_toolbar));
    }
    // After all nineteen lookups pass, the root itself must be a FrameLayout or this cast throws
    // ClassCastException, since no earlier step checks the root type.
    return new ZenreRixRootFragmentBinding((android.widget.FrameLayout) rootView, backButton, blocksContainer, blocksScroll, bottomPanel, bottomToolbar, clearButton, loadingView, orderPriceContainer, orderPriceTextView, priceBeforeDiscount, priceDescriptionOverlay, priceDetailsContainer, priceExpandArrow, priceLoadingView, submitButton, submitProgress, surgedPriceIcon, title, topToolbar);
  }
}
