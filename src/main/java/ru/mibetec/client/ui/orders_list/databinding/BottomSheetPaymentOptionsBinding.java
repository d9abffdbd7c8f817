/*
 * Gives typed access to the payment options bottom sheet's title and options container. inflate
 * creates the layout and passes its root to bind, which checks that both ids are present before
 * building the binding.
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

/** Binds res/layout/bottom_sheet_payment_options.xml. */
public final class BottomSheetPaymentOptionsBinding implements ViewBinding {
  /**
   * Private; reached only through getRoot.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.LinearLayout optionsLayout;

  @NonNull
  public final android.widget.TextView titleTextView;

  private BottomSheetPaymentOptionsBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout optionsLayout, @NonNull android.widget.TextView titleTextView) {
    this.rootView = rootView;
    this.optionsLayout = optionsLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from a parent, so its layout_ width and
    // height attributes in the XML are ignored until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_payment_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Each view is looked up by its id; a layout without one of them throws NullPointerException. */
  @NonNull
  public static BottomSheetPaymentOptionsBinding bind(@NonNull View rootView) {
    // ViewBindings.findChildViewById searches only below the root, so the root itself never
    // matches. The error names the id by its full resource name, in the form
    // package:id/options_layout.
    android.widget.LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, R.id.options_layout);
    if (optionsLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.options_layout));
    }
    android.widget.TextView titleTextView = ViewBindings.findChildViewById(rootView, R.id.title_text_view);
    if (titleTextView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title_text_view));
    }
    // The root is cast last, after both lookups have passed.
    return new BottomSheetPaymentOptionsBinding((android.widget.LinearLayout) rootView, optionsLayout, titleTextView);
  }
}
