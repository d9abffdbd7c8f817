/*
 * Wraps the inflated fragment_cloudtips layout: inflate builds the view tree and passes it to
 * bind, which finds the web view and the loading bar by id and hands them, with the root, to the
 * private constructor.
 */
package ru.mibetec.client.ui.cloudtips.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.mibetec.client.ui.cloudtips.R;

/** Binds res/layout/fragment_cloudtips.xml. */
public final class FragmentCloudtipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ContentLoadingProgressBar loadingView;

  /**
   * Private, so bind is the only way to create a binding.
   */
  private FragmentCloudtipsBinding(FrameLayout rootView, WebView webView, ContentLoadingProgressBar loadingView) {
    this.rootView = rootView;
    this.webView = webView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCloudtipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout params for the
    // root, while addView attaches it only on request; attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_cloudtips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** A layout without one of the views throws NullPointerException. */
  @NonNull
  public static FragmentCloudtipsBinding bind(@NonNull View rootView) {
    WebView webView = ViewBindings.findChildViewById(rootView, R.id.web_view);
    if (webView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.web_view));
    }
    ContentLoadingProgressBar loadingView = ViewBindings.findChildViewById(rootView, R.id.loading_view);
    if (loadingView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.loading_view));
    }
    // The root must be a FrameLayout; any other root type throws ClassCastException here.
    return new FragmentCloudtipsBinding((FrameLayout) rootView, webView, loadingView);
  }
}
