/*
 * Holds typed references to the views of the fragment_notification_center_page layout: a
 * swipe-refresh wrapper, the recycler, and the empty-state container with its caption. inflate
 * builds the tree and hands it to bind, which finds each view by id and passes them with the root
 * to the private constructor.
 */
package ru.mibetec.client.ui.notification_center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.zenberel.delivery.client.R;

/** Binds res/layout/fragment_notification_center_page.xml. */
public final class FragmentNotificationCenterPageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final TextView emptyCaption;

  /**
   * Private, so bind is the only way to build one.
   */
  private FragmentNotificationCenterPageBinding(@NonNull FrameLayout root, @NonNull SwipeRefreshLayout refresh, @NonNull RecyclerView recycler, @NonNull LinearLayout emptyContainer, @NonNull TextView emptyCaption) {
    this.root = root;
    this.refresh = refresh;
    this.recycler = recycler;
    this.emptyContainer = emptyContainer;
    this.emptyCaption = emptyCaption;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentNotificationCenterPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent still supplies layout params, but attaching is left to addView, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_notification_center_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Each view is looked up by its id; a layout without one of them throws NullPointerException. */
  @NonNull
  public static FragmentNotificationCenterPageBinding bind(@NonNull View rootView) {
    // Lookups run in constructor order, so the first absent id is the one named in the exception.
    // The root must be a FrameLayout, or the cast throws ClassCastException.
    return new FragmentNotificationCenterPageBinding((FrameLayout) rootView,
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.refresh), "refresh"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.recycler), "recycler"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.emptyContainer), "emptyContainer"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.emptyCaption), "emptyCaption"));
  }
}
