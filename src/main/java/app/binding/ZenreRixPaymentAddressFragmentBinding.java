/*
 * Gives typed access to the payment address screen: inflate builds the layout and calls bind,
 * which finds a title, hint, error text and a RecyclerView by id. It passes them with the root to
 * the private constructor. Instances come only from inflate or bind, so every field is set from
 * one lookup pass and never changes.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/** Binds res/layout/zenre_rix_payment_address_fragment.xml. */
public final class ZenreRixPaymentAddressFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView errorView;

  /**
   * bind only finds list; it sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView list;

  private ZenreRixPaymentAddressFragmentBinding(LinearLayout rootView, TextView title, TextView hint, TextView errorView, RecyclerView list) {
    this.rootView = rootView;
    this.title = title;
    this.hint = hint;
    this.errorView = errorView;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenreRixPaymentAddressFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so bind gets the layout's own root and parent is used only for layout
    // params.
    View root = inflater.inflate(R.layout.zenre_rix_payment_address_fragment, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /** A layout without one of the views throws NullPointerException. */
  @NonNull
  public static ZenreRixPaymentAddressFragmentBinding bind(@NonNull View rootView) {
    // findChildViewById skips rootView itself, so the title must be a descendant. Lookups run
    // title, hint, error_view, list, and the first one missing is reported.
    TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
    if (title == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title));
    }
    TextView hint = ViewBindings.findChildViewById(rootView, R.id.hint);
    if (hint == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.hint));
    }
    TextView errorView = ViewBindings.findChildViewById(rootView, R.id.error_view);
    if (errorView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.error_view));
    }
    RecyclerView list = ViewBindings.findChildViewById(rootView, R.id.list);
    if (list == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.list));
    }
    // The LinearLayout cast runs after all four lookups, so a root of another type fails with
    // ClassCastException only then.
    return new ZenreRixPaymentAddressFragmentBinding((LinearLayout) rootView, title, hint, errorView, list);
  }
}
