/*
 * Binds the empty caption layout, a single text view under a FrameLayout root; the orders page
 * binding uses it for its include_loading_top view, and inflate offers a standalone path.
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

/** Binds res/layout/view_orders_empty_caption.xml. */
public final class ViewOrdersEmptyCaptionBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.TextView emptyCaption;

  /**
   * Private; reached from bind once emptyCaption was found.
   */
  private ViewOrdersEmptyCaptionBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.TextView emptyCaption) {
    this.rootView = rootView;
    this.emptyCaption = emptyCaption;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrdersEmptyCaptionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrdersEmptyCaptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns this layout's root; addView below attaches it only on request and throws
    // NullPointerException on a null parent.
    View root = inflater.inflate(R.layout.view_orders_empty_caption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Each view is looked up by its id; a layout without one of them throws NullPointerException. */
  @NonNull
  public static ViewOrdersEmptyCaptionBinding bind(@NonNull View rootView) {
    // empty_caption also names a direct child of the recipient points page; here the search covers
    // only this root.
    android.widget.TextView emptyCaption = ViewBindings.findChildViewById(rootView, R.id.empty_caption);
    if (emptyCaption == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.empty_caption));
    }
    // The root cast requires a FrameLayout, else it throws ClassCastException.
    return new ViewOrdersEmptyCaptionBinding((android.widget.FrameLayout) rootView, emptyCaption);
  }
}
