/*
 * Wraps the inflated permission screen, a LinearLayout root with an icon, two texts and two
 * buttons, as public final fields. inflate builds the tree and hands it to bind. Unlike the other
 * bindings here, bind uses plain findViewById with Objects.requireNonNull, so a missing view
 * throws NullPointerException whose message is only the field name.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zenberel.delivery.client.R;

/** Binds res/layout/fragment_permission.xml. */
public final class FragmentPermissionBinding implements ViewBinding {
  /**
   * Public here, and also returned by getRoot.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final Button negativeButton;

  private FragmentPermissionBinding(@NonNull LinearLayout root, @NonNull ImageView iconView, @NonNull TextView titleText, @NonNull TextView messageText, @NonNull Button positiveButton, @NonNull Button negativeButton) {
    this.root = root;
    this.iconView = iconView;
    this.titleText = titleText;
    this.messageText = messageText;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the root by hand, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Each view is looked up by its id; a layout without one of them throws NullPointerException. */
  @NonNull
  public static FragmentPermissionBinding bind(@NonNull View rootView) {
    // Arguments are evaluated left to right: the LinearLayout cast runs first, then the lookups in
    // field order, and the first null throws. findViewById also checks the root itself, so a root
    // carrying one of these ids would match.
    return new FragmentPermissionBinding((LinearLayout) rootView,
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.iconView), "iconView"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.titleText), "titleText"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.messageText), "messageText"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.positiveButton), "positiveButton"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.negativeButton), "negativeButton"));
  }
}
