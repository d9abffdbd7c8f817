/*
 * Holds typed references to the views of the fragment_notification_center layout. inflate builds
 * the view tree and passes it to bind. bind looks up the app bar, collapsing toolbar, toolbar,
 * tabs, pager, progress bar and no-internet views by id, then passes them with the root to the
 * private constructor. The root is exposed both as the public root field and through getRoot.
 */
package ru.mibetec.client.ui.notification_center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zenberel.delivery.client.R;

/** Binds res/layout/fragment_notification_center.xml. */
public final class FragmentNotificationCenterBinding implements ViewBinding {
  /**
   * The same object that getRoot returns; it is the inflated view itself, not a child found by id.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout noInternetContainer;

  @NonNull
  public final TextView noInternetCaption;

  /**
   * Private, so every instance comes from bind with all nine views non-null.
   */
  private FragmentNotificationCenterBinding(@NonNull CoordinatorLayout root, @NonNull AppBarLayout appBar, @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull Toolbar toolbar, @NonNull TabLayout tabs, @NonNull ViewPager2 viewPager, @NonNull ProgressBar progressBar, @NonNull LinearLayout noInternetContainer, @NonNull TextView noInternetCaption) {
    this.root = root;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.toolbar = toolbar;
    this.tabs = tabs;
    this.viewPager = viewPager;
    this.progressBar = progressBar;
    this.noInternetContainer = noInternetContainer;
    this.noInternetCaption = noInternetCaption;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentNotificationCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root while attach stays false; addView then
    // attaches the root only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_notification_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Each view is looked up by its id; a layout without one of them throws NullPointerException. */
  @NonNull
  public static FragmentNotificationCenterBinding bind(@NonNull View rootView) {
    // Arguments are evaluated left to right, so the first missing view in constructor order is the
    // one reported, with its field name as the message. Each found view is cast to its parameter's
    // type. A view of another class under the same id throws ClassCastException, and so does a
    // root that is not a CoordinatorLayout.
    return new FragmentNotificationCenterBinding((CoordinatorLayout) rootView,
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.appBar), "appBar"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.collapsingToolbar), "collapsingToolbar"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.toolbar), "toolbar"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.tabs), "tabs"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.viewPager), "viewPager"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.progressBar), "progressBar"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.noInternetContainer), "noInternetContainer"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.noInternetCaption), "noInternetCaption"));
  }
}
