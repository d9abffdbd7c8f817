/*
 * Binds the buyout order web screen: a WebView with its close button and progress bar, plus an
 * error block with a title, subtitle and action button. inflate creates the tree, optionally
 * attaches it, then calls bind. bind looks up the seven views in declaration order, stops at the
 * first one missing and builds the binding only when all are present. Nothing here shows or hides
 * views, so switching between page, progress and error is left to the code holding the binding.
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

/** Binds res/layout/compose_buyout_order_web_fragment.xml. */
public final class ComposeBuyoutOrderWebFragmentBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it typed as FrameLayout.
   */
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.webkit.WebView webView;

  @NonNull
  public final android.widget.ImageView closeButton;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  /**
   * Title, subtitle and action button are searched from the root, not within errorContainer. If an
   * id repeats, the first match in child order wins.
   */
  @NonNull
  public final android.widget.LinearLayout errorContainer;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView subtitleText;

  @NonNull
  public final android.widget.Button actionButton;

  private ComposeBuyoutOrderWebFragmentBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.webkit.WebView webView, @NonNull android.widget.ImageView closeButton, @NonNull android.widget.ProgressBar progressBar, @NonNull android.widget.LinearLayout errorContainer, @NonNull android.widget.TextView titleText, @NonNull android.widget.TextView subtitleText, @NonNull android.widget.Button actionButton) {
    this.rootView = rootView;
    this.webView = webView;
    this.closeButton = closeButton;
    this.progressBar = progressBar;
    this.errorContainer = errorContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComposeBuyoutOrderWebFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching is done separately, so both paths
    // bind the same tree.
    View root = inflater.inflate(R.layout.compose_buyout_order_web_fragment, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Each view is looked up by its id; a layout without one of them throws NullPointerException. */
  @NonNull
  public static ComposeBuyoutOrderWebFragmentBinding bind(@NonNull View rootView) {
    // The search starts at rootView's children, so an id that sits only on the root is reported
    // missing.
    android.webkit.WebView webView = ViewBindings.findChildViewById(rootView, R.id.web_view);
    if (webView == null) {
      // The message carries the id's readable resource name rather than its number.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.web_view));
    }
    android.widget.ImageView closeButton = ViewBindings.findChildViewById(rootView, R.id.close_button);
    if (closeButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.close_button));
    }
    android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
    if (progressBar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progress_bar));
    }
    android.widget.LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, R.id.error_container);
    if (errorContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.error_container));
    }
    android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, R.id.title_text);
    if (titleText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title_text));
    }
    android.widget.TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.subtitle_text);
    if (subtitleText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.subtitle_text));
    }
    android.widget.Button actionButton = ViewBindings.findChildViewById(rootView, R.id.action_button);
    if (actionButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.action_button));
    }
    // The FrameLayout cast runs only after all seven lookups, so a layout with every id but
    // another root type fails with ClassCastException.
    return new ComposeBuyoutOrderWebFragmentBinding((android.widget.FrameLayout) rootView, webView, closeButton, progressBar, errorContainer, titleText, subtitleText, actionButton);
  }
}
