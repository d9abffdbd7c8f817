/*
 * Gives typed access to the views of a bottom-sheet layout. inflate builds the view tree from the
 * layout resource, bind finds the panel, close button, tab row, pager and confirm button by id,
 * and the private constructor stores them together with the FrameLayout root. Callers then read
 * the public final fields without searching the tree again. A missing id or a root of another
 * class makes bind throw before any instance exists.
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

/** Binds res/layout/fragment_syve_via_bottom_sheet.xml. */
public final class FragmentSyveViaBottomSheetBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final ru.mibetec.base.ui.bottom_panel.BottomPanel panel;

  @NonNull
  public final android.widget.ImageButton closeButton;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 pager;

  @NonNull
  public final android.widget.Button confirmButton;

  /**
   * Private, so every instance comes from bind after all five child views were found non-null.
   */
  private FragmentSyveViaBottomSheetBinding(@NonNull android.widget.FrameLayout rootView, @NonNull ru.mibetec.base.ui.bottom_panel.BottomPanel panel, @NonNull android.widget.ImageButton closeButton, @NonNull com.google.android.material.tabs.TabLayout tabLayout, @NonNull androidx.viewpager2.widget.ViewPager2 pager, @NonNull android.widget.Button confirmButton) {
    this.rootView = rootView;
    this.panel = panel;
    this.closeButton = closeButton;
    this.tabLayout = tabLayout;
    this.pager = pager;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    // The same FrameLayout that bind received, which callers use as the view to show.
    return rootView;
  }

  @NonNull
  public static FragmentSyveViaBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to apply to, so they are
    // dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSyveViaBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root, not the parent; the
    // parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_syve_via_bottom_sheet, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Each view is looked up by its id; a layout without one of them throws NullPointerException. */
  @NonNull
  public static FragmentSyveViaBottomSheetBinding bind(@NonNull View rootView) {
    // findChildViewById searches the root's descendants, and the result is cast to the declared
    // type, so a view of another class with this id throws ClassCastException.
    ru.mibetec.base.ui.bottom_panel.BottomPanel panel = ViewBindings.findChildViewById(rootView, R.id.panel);
    if (panel == null) {
      // Lookups run in field order and stop at the first missing id, and getResourceName puts that
      // id's readable name in the message.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.panel));
    }
    android.widget.ImageButton closeButton = ViewBindings.findChildViewById(rootView, R.id.close_button);
    if (closeButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.close_button));
    }
    com.google.android.material.tabs.TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tab_layout);
    if (tabLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tab_layout));
    }
    androidx.viewpager2.widget.ViewPager2 pager = ViewBindings.findChildViewById(rootView, R.id.pager);
    if (pager == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.pager));
    }
    android.widget.Button confirmButton = ViewBindings.findChildViewById(rootView, R.id.confirm_button);
    if (confirmButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.confirm_button));
    }
    // The root cast throws ClassCastException unless the layout's top view is a FrameLayout.
    return new FragmentSyveViaBottomSheetBinding((android.widget.FrameLayout) rootView, panel, closeButton, tabLayout, pager, confirmButton);
  }
}
