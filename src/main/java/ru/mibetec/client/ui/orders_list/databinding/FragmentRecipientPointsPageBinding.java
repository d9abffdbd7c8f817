/*
 * Gives typed access to the recipient points page: a swipe-refresh list with an empty-state
 * container and caption, a progress bar and a scroll-up image. The inflate overloads create the
 * tree and delegate to bind. bind resolves each id below the supplied root, then the private
 * constructor stores the results in final fields. Unlike the orders page, no included layouts are
 * bound, so every field is a plain view.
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

/** Binds res/layout/fragment_recipient_points_page.xml. */
public final class FragmentRecipientPointsPageBinding implements ViewBinding {
  /**
   * getRoot returns this FrameLayout; it is the same view passed to bind, cast rather than looked
   * up as a child.
   */
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycler;

  @NonNull
  public final android.widget.LinearLayout emptyContainer;

  @NonNull
  public final android.widget.TextView emptyCaption;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.ImageView scrollUpButton;

  /**
   * Private; instances come only from bind, after all six lookups have succeeded.
   */
  private FragmentRecipientPointsPageBinding(@NonNull android.widget.FrameLayout rootView, @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh, @NonNull androidx.recyclerview.widget.RecyclerView recycler, @NonNull android.widget.LinearLayout emptyContainer, @NonNull android.widget.TextView emptyCaption, @NonNull android.widget.ProgressBar progressBar, @NonNull android.widget.ImageView scrollUpButton) {
    this.rootView = rootView;
    this.swipeRefresh = swipeRefresh;
    this.recycler = recycler;
    this.emptyContainer = emptyContainer;
    this.emptyCaption = emptyCaption;
    this.progressBar = progressBar;
    this.scrollUpButton = scrollUpButton;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecipientPointsPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecipientPointsPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned root is the page layout itself; the parent, when
    // given, only supplies layout params until addView attaches the root below.
    View root = inflater.inflate(R.layout.fragment_recipient_points_page, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Each view is looked up by its id; a layout without one of them throws NullPointerException. */
  @NonNull
  public static FragmentRecipientPointsPageBinding bind(@NonNull View rootView) {
    androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, R.id.swipe_refresh);
    if (swipeRefresh == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.swipe_refresh));
    }
    // recycler, progress_bar and scroll_up_button share ids with the orders page layout; each
    // binding resolves them only within its own root.
    androidx.recyclerview.widget.RecyclerView recycler = ViewBindings.findChildViewById(rootView, R.id.recycler);
    if (recycler == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recycler));
    }
    android.widget.LinearLayout emptyContainer = ViewBindings.findChildViewById(rootView, R.id.empty_container);
    if (emptyContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.empty_container));
    }
    // emptyCaption is looked up directly here, whereas the orders page reaches its caption through
    // an included binding.
    android.widget.TextView emptyCaption = ViewBindings.findChildViewById(rootView, R.id.empty_caption);
    if (emptyCaption == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.empty_caption));
    }
    android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
    if (progressBar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progress_bar));
    }
    android.widget.ImageView scrollUpButton = ViewBindings.findChildViewById(rootView, R.id.scroll_up_button);
    if (scrollUpButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.scroll_up_button));
    }
    // A root that is not a FrameLayout fails this cast with ClassCastException, after all lookups
    // have passed.
    return new FragmentRecipientPointsPageBinding((android.widget.FrameLayout) rootView, swipeRefresh, recycler, emptyContainer, emptyCaption, progressBar, scrollUpButton);
  }
}
