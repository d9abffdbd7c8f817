/*
 * Binds the debt warning layout, a title and subtitle under a LinearLayout root; besides
 * standalone inflation, the orders page binding calls bind on its included debt_warning view to
 * build its debtWarning field.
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

/** Binds res/layout/view_orders_debt_warning.xml. */
public final class ViewOrdersDebtWarningBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView subtitle;

  /**
   * Private; bind is the sole entry point.
   */
  private ViewOrdersDebtWarningBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView title, @NonNull android.widget.TextView subtitle) {
    this.rootView = rootView;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrdersDebtWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrdersDebtWarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return this layout's root; attachment, if asked for, is done below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_orders_debt_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Each view is looked up by its id; a layout without one of them throws NullPointerException. */
  @NonNull
  public static ViewOrdersDebtWarningBinding bind(@NonNull View rootView) {
    // When reached from the orders page, rootView is the include view, so R.id.title resolves
    // inside the warning and not inside other includes that use the same id.
    android.widget.TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
    if (title == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title));
    }
    android.widget.TextView subtitle = ViewBindings.findChildViewById(rootView, R.id.subtitle);
    if (subtitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.subtitle));
    }
    // The include's root must be a LinearLayout, otherwise this cast throws ClassCastException.
    return new ViewOrdersDebtWarningBinding((android.widget.LinearLayout) rootView, title, subtitle);
  }
}
