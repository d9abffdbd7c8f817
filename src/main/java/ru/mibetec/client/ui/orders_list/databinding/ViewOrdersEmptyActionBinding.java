/*
 * Binds one empty-state action block, an icon, title and body under a LinearLayout root. The
 * orders page binding binds two includes of this layout, default and buyout, each through this
 * bind. Each therefore gets its own instance with its own three views, and the block can also be
 * inflated standalone.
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

/** Binds res/layout/view_orders_empty_action.xml. */
public final class ViewOrdersEmptyActionBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView body;

  /**
   * Private; only bind creates instances.
   */
  private ViewOrdersEmptyActionBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView icon, @NonNull android.widget.TextView title, @NonNull android.widget.TextView body) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.body = body;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrdersEmptyActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrdersEmptyActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the block's root; addView below attaches it on request and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_orders_empty_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Each view is looked up by its id; a layout without one of them throws NullPointerException. */
  @NonNull
  public static ViewOrdersEmptyActionBinding bind(@NonNull View rootView) {
    // The search covers only the given root, which keeps the default and buyout icons, titles and
    // bodies separate although their ids match.
    android.widget.ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
    if (icon == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.icon));
    }
    android.widget.TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
    if (title == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title));
    }
    android.widget.TextView body = ViewBindings.findChildViewById(rootView, R.id.body);
    if (body == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.body));
    }
    // A root that is not a LinearLayout fails this cast with ClassCastException.
    return new ViewOrdersEmptyActionBinding((android.widget.LinearLayout) rootView, icon, title, body);
  }
}
