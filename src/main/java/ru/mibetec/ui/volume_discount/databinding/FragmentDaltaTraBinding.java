/*
 * Turns the fragment_dalta_tra layout into typed view references. inflate builds the view tree and
 * hands its top view to bind, which looks up twelve descendants by id and passes them, with the
 * top view, to the private constructor. A caller either inflates fresh or binds a view that
 * already holds this layout. The object keeps the same views for its whole life, and getRoot gives
 * the top FrameLayout, which is the view to place in a hierarchy.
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

/** Binds res/layout/fragment_dalta_tra.xml, the volume-discount widget. */
public final class FragmentDaltaTraBinding implements ViewBinding {
  /**
   * The layout's top view, cast from the bound view. It is not the rootView field, which is a
   * child found by the id root_view.
   */
  @NonNull
  private final android.widget.FrameLayout root;

  @NonNull
  public final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.view.View infoButton;

  @NonNull
  public final android.view.View infoIcon;

  @NonNull
  public final android.view.View pendingDiscountGroup;

  @NonNull
  public final android.widget.TextView pendingDiscountValue;

  @NonNull
  public final android.widget.TextView pendingDiscountHint;

  @NonNull
  public final android.view.View pendingProgressBarForeground;

  @NonNull
  public final android.view.View groupsSeparator;

  @NonNull
  public final android.view.View completedDiscountGroup;

  @NonNull
  public final android.widget.TextView completedDiscountValue;

  @NonNull
  public final android.widget.TextView completedDiscountHint;

  /**
   * Parameters are positional and bind passes them in exactly this order. Five are TextViews and
   * six are plain Views, so swapping two of the same type in either place still compiles but wires
   * the wrong view.
   */
  private FragmentDaltaTraBinding(@NonNull android.widget.FrameLayout root, @NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView title, @NonNull android.view.View infoButton, @NonNull android.view.View infoIcon, @NonNull android.view.View pendingDiscountGroup, @NonNull android.widget.TextView pendingDiscountValue, @NonNull android.widget.TextView pendingDiscountHint, @NonNull android.view.View pendingProgressBarForeground, @NonNull android.view.View groupsSeparator, @NonNull android.view.View completedDiscountGroup, @NonNull android.widget.TextView completedDiscountValue, @NonNull android.widget.TextView completedDiscountHint) {
    this.root = root;
    this.rootView = rootView;
    this.title = title;
    this.infoButton = infoButton;
    this.infoIcon = infoIcon;
    this.pendingDiscountGroup = pendingDiscountGroup;
    this.pendingDiscountValue = pendingDiscountValue;
    this.pendingDiscountHint = pendingDiscountHint;
    this.pendingProgressBarForeground = pendingProgressBarForeground;
    this.groupsSeparator = groupsSeparator;
    this.completedDiscountGroup = completedDiscountGroup;
    this.completedDiscountValue = completedDiscountValue;
    this.completedDiscountHint = completedDiscountHint;
  }

  /**
   * Callers get the whole inflated tree from here, not the inner rootView LinearLayout.
   */
  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentDaltaTraBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the top view gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDaltaTraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the top view layout params that fit parent;
    // attaching is then done by hand. With attachToParent true, parent must not be null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_dalta_tra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDaltaTraBinding bind(@NonNull View view) {
    // Each lookup searches the children of view through ViewBindings, so these ids must be on
    // descendants of the top view.
    android.widget.LinearLayout rootView = ViewBindings.findChildViewById(view, R.id.root_view);
    android.widget.TextView title = ViewBindings.findChildViewById(view, R.id.title);
    android.view.View infoButton = ViewBindings.findChildViewById(view, R.id.info_button);
    android.view.View infoIcon = ViewBindings.findChildViewById(view, R.id.info_icon);
    android.view.View pendingDiscountGroup = ViewBindings.findChildViewById(view, R.id.pending_discount_group);
    android.widget.TextView pendingDiscountValue = ViewBindings.findChildViewById(view, R.id.pending_discount_value);
    android.widget.TextView pendingDiscountHint = ViewBindings.findChildViewById(view, R.id.pending_discount_hint);
    android.view.View pendingProgressBarForeground = ViewBindings.findChildViewById(view, R.id.pending_progress_bar_foreground);
    android.view.View groupsSeparator = ViewBindings.findChildViewById(view, R.id.groups_separator);
    android.view.View completedDiscountGroup = ViewBindings.findChildViewById(view, R.id.completed_discount_group);
    android.widget.TextView completedDiscountValue = ViewBindings.findChildViewById(view, R.id.completed_discount_value);
    android.widget.TextView completedDiscountHint = ViewBindings.findChildViewById(view, R.id.completed_discount_hint);
    // All twelve views are required: if any one is absent, binding fails at once with a
    // NullPointerException naming the layout, instead of leaving a null in a @NonNull field.
    if (rootView == null || title == null || infoButton == null || infoIcon == null || pendingDiscountGroup == null || pendingDiscountValue == null || pendingDiscountHint == null || pendingProgressBarForeground == null || groupsSeparator == null || completedDiscountGroup == null || completedDiscountValue == null || completedDiscountHint == null) {
      throw new NullPointerException("Missing required view in fragment_dalta_tra");
    }
    // The cast requires the layout's top element to be a FrameLayout; any other type throws
    // ClassCastException here.
    return new FragmentDaltaTraBinding((android.widget.FrameLayout) view, rootView, title, infoButton, infoIcon, pendingDiscountGroup, pendingDiscountValue, pendingDiscountHint, pendingProgressBarForeground, groupsSeparator, completedDiscountGroup, completedDiscountValue, completedDiscountHint);
  }
}
