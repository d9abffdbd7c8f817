/*
 * Binds fragment_bank_card_binding_web, a LinearLayout root with a back button, a title and a view
 * under id web_view. The three-argument inflate builds the tree and leaves attaching to addView,
 * and bind looks up each view by id, throwing on the first one missing, then builds the binding.
 */
package ru.mibetec.client.ui.bank_card_binding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.mibetec.client.ui.bank_card_binding.R;

/** Binds res/layout/fragment_bank_card_binding_web.xml. */
public final class FragmentBankCardBindingWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonBack;

  @NonNull
  public final TextView title;

  /**
   * Typed FrameLayout, not WebView, so the binding offers only FrameLayout methods for the view
   * under web_view.
   */
  @NonNull
  public final FrameLayout webView;

  private FragmentBankCardBindingWebBinding(LinearLayout rootView, ImageButton buttonBack, TextView title, FrameLayout webView) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.title = title;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankCardBindingWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; the real attach happens below so the returned
    // root stays this layout's.
    View root = inflater.inflate(R.layout.fragment_bank_card_binding_web, parent, false);
    // A true attachToParent requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** A layout without one of the views throws NullPointerException. */
  @NonNull
  public static FragmentBankCardBindingWebBinding bind(@NonNull View rootView) {
    ImageButton buttonBack = ViewBindings.findChildViewById(rootView, R.id.button_back);
    if (buttonBack == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.button_back));
    }
    TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
    if (title == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title));
    }
    FrameLayout webView = ViewBindings.findChildViewById(rootView, R.id.web_view);
    if (webView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.web_view));
    }
    // rootView must be a LinearLayout, or this cast throws ClassCastException.
    return new FragmentBankCardBindingWebBinding((LinearLayout) rootView, buttonBack, title, webView);
  }
}
