/*
 * Gives typed access to the five text entries of the order list's menu layout. inflate creates the
 * layout, and bind finds the details, call courier, repeat, edit and cancel entries by id, failing
 * on the first one missing. The private constructor only stores what bind found.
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

/** Binds res/layout/fragment_order_list_menu.xml. */
public final class FragmentOrderListMenuBinding implements ViewBinding {
  /**
   * Private; the root is reached only through getRoot.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView detailsTextView;

  @NonNull
  public final android.widget.TextView callCourierTextView;

  @NonNull
  public final android.widget.TextView repeatTextView;

  @NonNull
  public final android.widget.TextView editTextView;

  @NonNull
  public final android.widget.TextView cancelTextView;

  /**
   * No checks here, since bind has already rejected every null.
   */
  private FragmentOrderListMenuBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView detailsTextView, @NonNull android.widget.TextView callCourierTextView, @NonNull android.widget.TextView repeatTextView, @NonNull android.widget.TextView editTextView, @NonNull android.widget.TextView cancelTextView) {
    this.rootView = rootView;
    this.detailsTextView = detailsTextView;
    this.callCourierTextView = callCourierTextView;
    this.repeatTextView = repeatTextView;
    this.editTextView = editTextView;
    this.cancelTextView = cancelTextView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderListMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a root with no parent, so the root's own layout_ attributes get no
    // LayoutParams until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderListMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, if any, only decides the LayoutParams, and
    // the manual addView below needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_order_list_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Each view is looked up by its id; a layout without one of them throws NullPointerException. */
  @NonNull
  public static FragmentOrderListMenuBinding bind(@NonNull View rootView) {
    // Lookups run in this order and stop at the first missing id, so a layout lacking both
    // details_text_view and cancel_text_view reports only details_text_view.
    android.widget.TextView detailsTextView = ViewBindings.findChildViewById(rootView, R.id.details_text_view);
    if (detailsTextView == null) {
      // getResourceName turns the numeric id into its package:id/name form for the message.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.details_text_view));
    }
    android.widget.TextView callCourierTextView = ViewBindings.findChildViewById(rootView, R.id.call_courier_text_view);
    if (callCourierTextView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.call_courier_text_view));
    }
    android.widget.TextView repeatTextView = ViewBindings.findChildViewById(rootView, R.id.repeat_text_view);
    if (repeatTextView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.repeat_text_view));
    }
    // A found view that is not a TextView fails with ClassCastException at this assignment, not
    // with the NullPointerException below.
    android.widget.TextView editTextView = ViewBindings.findChildViewById(rootView, R.id.edit_text_view);
    if (editTextView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.edit_text_view));
    }
    android.widget.TextView cancelTextView = ViewBindings.findChildViewById(rootView, R.id.cancel_text_view);
    if (cancelTextView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cancel_text_view));
    }
    // A root that is not a LinearLayout throws ClassCastException only here, after all five
    // lookups succeed.
    return new FragmentOrderListMenuBinding((android.widget.LinearLayout) rootView, detailsTextView, callCourierTextView, repeatTextView, editTextView, cancelTextView);
  }
}
