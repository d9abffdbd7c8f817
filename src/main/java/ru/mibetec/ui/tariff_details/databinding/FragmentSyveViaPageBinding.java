/*
 * Gives typed access to the views of one page layout. inflate builds the view tree from the layout
 * resource, bind finds the icon, its indicator, six text views and the list by id, and the private
 * constructor stores them together with the LinearLayout root. Callers then read the public final
 * fields without searching the tree again. bind needs every id to be present and the root to be a
 * LinearLayout, or it throws before any instance exists.
 */
package ru.mibetec.ui.tariff_details.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/** Binds res/layout/fragment_syve_via_page.xml. */
public final class FragmentSyveViaPageBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView formTypeIconView;

  /**
   * Declared as a plain View, so the layout may use any view class for this id without the cast in
   * bind failing.
   */
  @NonNull
  public final android.view.View formTypeIconIndicator;

  @NonNull
  public final android.widget.TextView titleView;

  @NonNull
  public final android.widget.TextView subtitleView;

  @NonNull
  public final android.widget.TextView primaryAmountView;

  @NonNull
  public final android.widget.TextView secondaryAmountView;

  @NonNull
  public final android.widget.TextView badgePrimaryView;

  @NonNull
  public final android.widget.TextView badgeSecondaryView;

  /**
   * Bound as it stands: the binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycler;

  /**
   * Private, so every instance comes from bind after all nine child views were found non-null.
   */
  private FragmentSyveViaPageBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView formTypeIconView, @NonNull android.view.View formTypeIconIndicator, @NonNull android.widget.TextView titleView, @NonNull android.widget.TextView subtitleView, @NonNull android.widget.TextView primaryAmountView, @NonNull android.widget.TextView secondaryAmountView, @NonNull android.widget.TextView badgePrimaryView, @NonNull android.widget.TextView badgeSecondaryView, @NonNull androidx.recyclerview.widget.RecyclerView recycler) {
    this.rootView = rootView;
    this.formTypeIconView = formTypeIconView;
    this.formTypeIconIndicator = formTypeIconIndicator;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.primaryAmountView = primaryAmountView;
    this.secondaryAmountView = secondaryAmountView;
    this.badgePrimaryView = badgePrimaryView;
    this.badgeSecondaryView = badgeSecondaryView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    // The same LinearLayout that bind received, which callers use as the view to show.
    return rootView;
  }

  @NonNull
  public static FragmentSyveViaPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to apply to, so they are
    // dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSyveViaPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root rather than the parent.
    // The parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_syve_via_page, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Each view is looked up by its id; a layout without one of them throws NullPointerException. */
  @NonNull
  public static FragmentSyveViaPageBinding bind(@NonNull View rootView) {
    // findChildViewById searches the root's descendants, and the result is cast to the declared
    // type, so an ImageView id held by another view class throws ClassCastException.
    android.widget.ImageView formTypeIconView = ViewBindings.findChildViewById(rootView, R.id.form_type_icon_view);
    if (formTypeIconView == null) {
      // Lookups run in field order and stop at the first missing id. For example, if both
      // title_view and recycler are absent, only title_view is named in the message.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.form_type_icon_view));
    }
    // Unlike the other lookups, this one cannot fail on the view's class, because View is the
    // declared type.
    android.view.View formTypeIconIndicator = ViewBindings.findChildViewById(rootView, R.id.form_type_icon_indicator);
    if (formTypeIconIndicator == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.form_type_icon_indicator));
    }
    android.widget.TextView titleView = ViewBindings.findChildViewById(rootView, R.id.title_view);
    if (titleView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title_view));
    }
    android.widget.TextView subtitleView = ViewBindings.findChildViewById(rootView, R.id.subtitle_view);
    if (subtitleView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.subtitle_view));
    }
    android.widget.TextView primaryAmountView = ViewBindings.findChildViewById(rootView, R.id.primary_amount_view);
    if (primaryAmountView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.primary_amount_view));
    }
    android.widget.TextView secondaryAmountView = ViewBindings.findChildViewById(rootView, R.id.secondary_amount_view);
    if (secondaryAmountView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.secondary_amount_view));
    }
    android.widget.TextView badgePrimaryView = ViewBindings.findChildViewById(rootView, R.id.badge_primary_view);
    if (badgePrimaryView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.badge_primary_view));
    }
    android.widget.TextView badgeSecondaryView = ViewBindings.findChildViewById(rootView, R.id.badge_secondary_view);
    if (badgeSecondaryView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.badge_secondary_view));
    }
    // The list is looked up last, so it is only checked once the eight views before it were found.
    androidx.recyclerview.widget.RecyclerView recycler = ViewBindings.findChildViewById(rootView, R.id.recycler);
    if (recycler == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recycler));
    }
    // The root cast throws ClassCastException unless the layout's top view is a LinearLayout; by
    // then all nine children have already been found.
    return new FragmentSyveViaPageBinding((android.widget.LinearLayout) rootView, formTypeIconView, formTypeIconIndicator, titleView, subtitleView, primaryAmountView, secondaryAmountView, badgePrimaryView, badgeSecondaryView, recycler);
  }
}
