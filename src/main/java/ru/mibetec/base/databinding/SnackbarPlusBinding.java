/*
 * Holds the five child views of the snackbar_plus layout after they are inflated into a parent.
 * Because the layout is a merge, its views become direct children of the parent, so the parent
 * itself serves as the root and every view is found through it. inflate is the one way to build
 * the binding; the private constructor only stores the references it is given.
 */
package ru.mibetec.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.zenberel.delivery.client.R;

/** View binding of res/layout/snackbar_plus.xml, a merge layout inflated into the SnackbarPlusView itself. */
public final class SnackbarPlusBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final Button actionButtonCompact;

  @NonNull
  public final Button actionButtonFullWidth;

  private SnackbarPlusBinding(@NonNull View rootView, @NonNull ImageView icon, @NonNull TextView title,
      @NonNull TextView subtitle, @NonNull Button actionButtonCompact, @NonNull Button actionButtonFullWidth) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
    this.actionButtonCompact = actionButtonCompact;
    this.actionButtonFullWidth = actionButtonFullWidth;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the parent passed to inflate, not a view of the layout, since a merge layout has no
    // root of its own.
    return rootView;
  }

  /** Inflates the merge layout into parent and binds its views. */
  @NonNull
  public static SnackbarPlusBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A merge layout must be attached as it is inflated, so parent is required and the views land
    // in it at once.
    inflater.inflate(R.layout.snackbar_plus, parent);
    // requireNonNull throws NullPointerException carrying the view's name when the layout lacks
    // that id, so a missing view fails here rather than at first use.
    return new SnackbarPlusBinding(parent,
        java.util.Objects.requireNonNull(parent.findViewById(R.id.icon), "icon"),
        java.util.Objects.requireNonNull(parent.findViewById(R.id.title), "title"),
        java.util.Objects.requireNonNull(parent.findViewById(R.id.subtitle), "subtitle"),
        java.util.Objects.requireNonNull(parent.findViewById(R.id.actionButtonCompact), "actionButtonCompact"),
        java.util.Objects.requireNonNull(parent.findViewById(R.id.actionButtonFullWidth), "actionButtonFullWidth"));
  }
}
