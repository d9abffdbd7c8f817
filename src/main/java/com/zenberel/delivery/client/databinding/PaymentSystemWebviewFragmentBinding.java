/*
 * Holds typed references to the payment-system web view layout: a LinearLayout root with a back
 * button, a title, a WebView and a full-screen progress bar. Only the three-argument inflate is
 * offered, so callers always state a parent, which may be null, and whether to attach. inflate
 * hands the new root to bind, which resolves the four children and creates the instance through
 * the private constructor.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/** Binds res/layout/payment_system_webview_fragment.xml. */
public final class PaymentSystemWebviewFragmentBinding implements ViewBinding {
  /**
   * The same view that inflate created or that was passed to bind; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ProgressBar fullscreenLoadingView;

  /**
   * Called only from bind, after each view argument has been checked for null.
   */
  private PaymentSystemWebviewFragmentBinding(LinearLayout rootView, ImageButton backButton, TextView title, WebView webView, ProgressBar fullscreenLoadingView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.title = title;
    this.webView = webView;
    this.fullscreenLoadingView = fullscreenLoadingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSystemWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root that bind expects, not
    // the parent.
    View root = inflater.inflate(R.layout.payment_system_webview_fragment, parent, false);
    // When attachToParent is true, the parent must be non-null because addView is called on it.
    // When it is false, the caller attaches getRoot itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** A layout without one of the views throws NullPointerException. */
  @NonNull
  public static PaymentSystemWebviewFragmentBinding bind(@NonNull View rootView) {
    // Lookups run in field order. If several ids are missing, the message names the first one,
    // here back_button.
    ImageButton backButton = ViewBindings.findChildViewById(rootView, R.id.back_button);
    if (backButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.back_button));
    }
    TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
    if (title == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title));
    }
    WebView webView = ViewBindings.findChildViewById(rootView, R.id.web_view);
    if (webView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.web_view));
    }
    ProgressBar fullscreenLoadingView = ViewBindings.findChildViewById(rootView, R.id.fullscreen_loading_view);
    if (fullscreenLoadingView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.fullscreen_loading_view));
    }
    // Throws ClassCastException if the layout root is not a LinearLayout.
    return new PaymentSystemWebviewFragmentBinding((LinearLayout) rootView, backButton, title, webView, fullscreenLoadingView);
  }
}
