/*
 * Holds the Toolbar, TabLayout, two TextViews and ViewPager2 of a screen whose root is a
 * LinearLayout. inflate creates the tree and defers to bind. bind fetches each view by id and
 * fills every field in one constructor call.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.zenberel.delivery.client.R;

/** Binds res/layout/fragment_login.xml. */
public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Public here, unlike the private root field of some other bindings in this package. getRoot
   * returns this same LinearLayout.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tabPersonTextView;

  @NonNull
  public final TextView tabStoreTextView;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentLoginBinding(@NonNull LinearLayout root, @NonNull Toolbar toolbar, @NonNull TabLayout tabLayout, @NonNull TextView tabPersonTextView, @NonNull TextView tabStoreTextView, @NonNull ViewPager2 viewPager) {
    this.root = root;
    this.toolbar = toolbar;
    this.tabLayout = tabLayout;
    this.tabPersonTextView = tabPersonTextView;
    this.tabStoreTextView = tabStoreTextView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached even when a parent is given, so bind always sees the layout
    // root and never parent.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      // Calling inflate with attachToParent true and a null parent throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Each view is looked up by its id; a layout without one of them throws NullPointerException. */
  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // View.findViewById also matches rootView itself and searches its whole subtree.
    // requireNonNull reports only the bare name, for example "viewPager". Arguments are evaluated
    // left to right, so the first absent id in this order is the one named. Each result is cast to
    // its parameter type, so a view of another class at an id throws ClassCastException.
    return new FragmentLoginBinding((LinearLayout) rootView,
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.toolbar), "toolbar"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.tabLayout), "tabLayout"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.tabPersonTextView), "tabPersonTextView"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.tabStoreTextView), "tabStoreTextView"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.viewPager), "viewPager"));
  }
}
