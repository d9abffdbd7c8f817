/*
 * Binds the captcha screen's back button, title and WebView under a LinearLayout root. inflate
 * uses the parent only for layout params, attaches on request, then hands the tree to bind.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zenberel.delivery.client.R;

/** Binds res/layout/captcha_fragment_layout.xml. */
public final class CaptchaFragmentLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final WebView webView;

  private CaptchaFragmentLayoutBinding(@NonNull LinearLayout root, @NonNull ImageView backButton, @NonNull TextView titleText, @NonNull WebView webView) {
    this.root = root;
    this.backButton = backButton;
    this.titleText = titleText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CaptchaFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // There is no parent-less overload; pass null and false to inflate detached, in which case the
    // root's layout_ attributes are not applied.
    View root = inflater.inflate(R.layout.captcha_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Each view is looked up by its id; a layout without one of them throws NullPointerException. */
  @NonNull
  public static CaptchaFragmentLayoutBinding bind(@NonNull View rootView) {
    // Arguments are evaluated left to right, so the LinearLayout cast runs first and a wrong root
    // type fails before any lookup. findViewById also matches rootView itself, and a missing
    // view's exception carries only the field name.
    return new CaptchaFragmentLayoutBinding((LinearLayout) rootView,
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.backButton), "backButton"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.titleText), "titleText"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.webView), "webView"));
  }
}
