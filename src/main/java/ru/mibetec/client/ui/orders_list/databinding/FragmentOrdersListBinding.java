/*
 * Gives typed access to the orders list screen's views. inflate creates the layout and hands its
 * root to bind. bind looks up ten children by id in turn, from title to createBuyoutOrderView, and
 * throws on the first missing one. Only then does it pass them all to the private constructor.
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

/** Binds res/layout/fragment_orders_list.xml. */
public final class FragmentOrdersListBinding implements ViewBinding {
  /**
   * Private, unlike the child fields; callers reach it through getRoot.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * Every public field is final and assigned once, so a binding keeps pointing at the views of the
   * layout it was built from.
   */
  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.FrameLayout searchContainer;

  @NonNull
  public final android.widget.EditText searchEditText;

  @NonNull
  public final android.widget.FrameLayout clearSearchContainer;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final android.widget.LinearLayout noInternetContainer;

  @NonNull
  public final android.widget.TextView noConnectionCaption;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.ImageView createBuyoutOrderView;

  /**
   * Stores its arguments unchecked; it is called only from bind, after every null test.
   */
  private FragmentOrdersListBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView title, @NonNull android.widget.FrameLayout searchContainer, @NonNull android.widget.EditText searchEditText, @NonNull android.widget.FrameLayout clearSearchContainer, @NonNull com.google.android.material.tabs.TabLayout tabLayout, @NonNull android.widget.LinearLayout noInternetContainer, @NonNull android.widget.TextView noConnectionCaption, @NonNull androidx.viewpager2.widget.ViewPager2 viewPager, @NonNull android.widget.ProgressBar progressBar, @NonNull android.widget.ImageView createBuyoutOrderView) {
    this.rootView = rootView;
    this.title = title;
    this.searchContainer = searchContainer;
    this.searchEditText = searchEditText;
    this.clearSearchContainer = clearSearchContainer;
    this.tabLayout = tabLayout;
    this.noInternetContainer = noInternetContainer;
    this.noConnectionCaption = noConnectionCaption;
    this.viewPager = viewPager;
    this.progressBar = progressBar;
    this.createBuyoutOrderView = createBuyoutOrderView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrdersListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the root gets no LayoutParams from a parent until
    // it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdersListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams at this step; with attachToParent true it must be
    // non-null for addView below.
    View root = inflater.inflate(R.layout.fragment_orders_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Each view is looked up by its id; a layout without one of them throws NullPointerException. */
  @NonNull
  public static FragmentOrdersListBinding bind(@NonNull View rootView) {
    // Lookups follow field order and the first missing id ends bind, so a layout lacking both
    // title and view_pager reports only title.
    android.widget.TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
    if (title == null) {
      // The message carries the full resource name, in the form package:id/title, taken from the
      // root's resources.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title));
    }
    // Snake case ids map to camel case fields, as search_container maps to searchContainer.
    android.widget.FrameLayout searchContainer = ViewBindings.findChildViewById(rootView, R.id.search_container);
    if (searchContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.search_container));
    }
    // A found view of another type, for example a plain TextView under search_edit_text, fails
    // with ClassCastException at this assignment rather than with the NullPointerException below.
    android.widget.EditText searchEditText = ViewBindings.findChildViewById(rootView, R.id.search_edit_text);
    if (searchEditText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.search_edit_text));
    }
    android.widget.FrameLayout clearSearchContainer = ViewBindings.findChildViewById(rootView, R.id.clear_search_container);
    if (clearSearchContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.clear_search_container));
    }
    // The type check accepts subclasses, so a view extending TabLayout under tab_layout binds
    // normally.
    com.google.android.material.tabs.TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tab_layout);
    if (tabLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tab_layout));
    }
    android.widget.LinearLayout noInternetContainer = ViewBindings.findChildViewById(rootView, R.id.no_internet_container);
    if (noInternetContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.no_internet_container));
    }
    android.widget.TextView noConnectionCaption = ViewBindings.findChildViewById(rootView, R.id.no_connection_caption);
    if (noConnectionCaption == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.no_connection_caption));
    }
    // findChildViewById looks only at descendants of the root, so an id set on the root itself is
    // never found here.
    androidx.viewpager2.widget.ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, R.id.view_pager);
    if (viewPager == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.view_pager));
    }
    android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
    if (progressBar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progress_bar));
    }
    android.widget.ImageView createBuyoutOrderView = ViewBindings.findChildViewById(rootView, R.id.create_buyout_order_view);
    if (createBuyoutOrderView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.create_buyout_order_view));
    }
    // The root is cast last, so a root that is not a LinearLayout fails with ClassCastException
    // only after all ten lookups have passed.
    return new FragmentOrdersListBinding((android.widget.LinearLayout) rootView, title, searchContainer, searchEditText, clearSearchContainer, tabLayout, noInternetContainer, noConnectionCaption, viewPager, progressBar, createBuyoutOrderView);
  }
}
