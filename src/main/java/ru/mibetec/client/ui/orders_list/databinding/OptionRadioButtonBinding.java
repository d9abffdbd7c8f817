/*
 * Binds the option row layout, a LinearLayout holding a main text and a hint text; inflate creates
 * it, and bind resolves the two ids before the private constructor stores them.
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

/** Binds res/layout/option_radio_button.xml. */
public final class OptionRadioButtonBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView textView;

  @NonNull
  public final android.widget.TextView hintTextView;

  /**
   * Private; instances exist only after both text views were found.
   */
  private OptionRadioButtonBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView textView, @NonNull android.widget.TextView hintTextView) {
    this.rootView = rootView;
    this.textView = textView;
    this.hintTextView = hintTextView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionRadioButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the row root as the return value; addView below attaches it only when requested,
    // and throws NullPointerException then if parent is null.
    View root = inflater.inflate(R.layout.option_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Each view is looked up by its id; a layout without one of them throws NullPointerException. */
  @NonNull
  public static OptionRadioButtonBinding bind(@NonNull View rootView) {
    // R.id.text_view is also used by the tip layout; the lookup stays within this rootView, so
    // only this row's text view is returned.
    android.widget.TextView textView = ViewBindings.findChildViewById(rootView, R.id.text_view);
    if (textView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.text_view));
    }
    android.widget.TextView hintTextView = ViewBindings.findChildViewById(rootView, R.id.hint_text_view);
    if (hintTextView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.hint_text_view));
    }
    // The root must be a LinearLayout or this cast throws ClassCastException.
    return new OptionRadioButtonBinding((android.widget.LinearLayout) rootView, textView, hintTextView);
  }
}
