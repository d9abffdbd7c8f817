/*
 * Gives typed access to the tooltip layout popup_view_tooltip_dalta_tra. inflate builds the tree
 * and passes its top view to bind, which finds the title and description TextViews and keeps them
 * with the top LinearLayout.
 */
package ru.mibetec.ui.volume_discount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/** Binds res/layout/popup_view_tooltip_dalta_tra.xml, the content of the volume-discount tooltip. */
public final class PopupViewTooltipDaltaTraBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout root;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView description;

  private PopupViewTooltipDaltaTraBinding(@NonNull android.widget.LinearLayout root, @NonNull android.widget.TextView title, @NonNull android.widget.TextView description) {
    this.root = root;
    this.title = title;
    this.description = description;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopupViewTooltipDaltaTraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupViewTooltipDaltaTraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.popup_view_tooltip_dalta_tra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupViewTooltipDaltaTraBinding bind(@NonNull View rootView) {
    android.widget.TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
    android.widget.TextView description = ViewBindings.findChildViewById(rootView, R.id.description);
    // Both views are required; a layout missing either fails here with a NullPointerException
    // naming the layout.
    if (title == null || description == null) {
      throw new NullPointerException("Missing required view in popup_view_tooltip_dalta_tra");
    }
    // The top view itself is the LinearLayout root and is cast directly; any other top type throws
    // ClassCastException.
    return new PopupViewTooltipDaltaTraBinding((android.widget.LinearLayout) rootView, title, description);
  }
}
