/*
 * Holds typed references to the views of the orders page layout, so callers reach them as fields
 * instead of repeated id lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind resolves every required id beneath that root, wraps the three included layouts in
 * their own binding classes and passes everything to the private constructor. The result does not
 * change: getRoot and the public final fields return the same objects for the life of the binding.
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

/** Binds res/layout/fragment_orders_page.xml. */
public final class FragmentOrdersPageBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * FrameLayout.
   */
  @NonNull
  private final android.widget.FrameLayout rootView;

  /**
   * A binding for an included layout rather than a plain view; its title and subtitle are reached
   * through this object.
   */
  @NonNull
  public final ru.mibetec.client.ui.orders_list.databinding.ViewOrdersDebtWarningBinding debtWarning;

  @NonNull
  public final android.widget.FrameLayout daltaTraFragmentContainer;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresher;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycler;

  @NonNull
  public final ru.mibetec.client.ui.orders_list.databinding.ViewOrdersEmptyCaptionBinding includeLoadingTop;

  @NonNull
  public final android.widget.ScrollView emptyActionsScrollView;

  /**
   * The two include fields share one binding class, so each has its own icon, title and body,
   * resolved under its own include root.
   */
  @NonNull
  public final ru.mibetec.client.ui.orders_list.databinding.ViewOrdersEmptyActionBinding includeEmptyActionsDefault;

  @NonNull
  public final ru.mibetec.client.ui.orders_list.databinding.ViewOrdersEmptyActionBinding includeEmptyActionsBuyout;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.ImageView scrollUpButton;

  /**
   * Private, so bind is the only way an instance is made; each argument has already passed its
   * null check there.
   */
  private FragmentOrdersPageBinding(@NonNull android.widget.FrameLayout rootView, @NonNull ru.mibetec.client.ui.orders_list.databinding.ViewOrdersDebtWarningBinding debtWarning, @NonNull android.widget.FrameLayout daltaTraFragmentContainer, @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresher, @NonNull androidx.recyclerview.widget.RecyclerView recycler, @NonNull ru.mibetec.client.ui.orders_list.databinding.ViewOrdersEmptyCaptionBinding includeLoadingTop, @NonNull android.widget.ScrollView emptyActionsScrollView, @NonNull ru.mibetec.client.ui.orders_list.databinding.ViewOrdersEmptyActionBinding includeEmptyActionsDefault, @NonNull ru.mibetec.client.ui.orders_list.databinding.ViewOrdersEmptyActionBinding includeEmptyActionsBuyout, @NonNull android.widget.ProgressBar progressBar, @NonNull android.widget.ImageView scrollUpButton) {
    this.rootView = rootView;
    this.debtWarning = debtWarning;
    this.daltaTraFragmentContainer = daltaTraFragmentContainer;
    this.refresher = refresher;
    this.recycler = recycler;
    this.includeLoadingTop = includeLoadingTop;
    this.emptyActionsScrollView = emptyActionsScrollView;
    this.includeEmptyActionsDefault = includeEmptyActionsDefault;
    this.includeEmptyActionsBuyout = includeEmptyActionsBuyout;
    this.progressBar = progressBar;
    this.scrollUpButton = scrollUpButton;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrdersPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to take layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdersPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true, so inflate returns the
    // layout's own root rather than the parent, with layout params built for the parent when one
    // is given; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_orders_page, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here, before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Each view is looked up by its id; a layout without one of them throws NullPointerException. */
  @NonNull
  public static FragmentOrdersPageBinding bind(@NonNull View rootView) {
    // Lookups run in field order and the first missing id throws, so the message names only that
    // id and later ids are not checked.
    View debtWarningView = ViewBindings.findChildViewById(rootView, R.id.debt_warning);
    if (debtWarningView == null) {
      // getResourceName turns the numeric id into its readable resource name for the message.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.debt_warning));
    }
    // Binding the include separately means the nested bind searches only inside debtWarningView,
    // so its own missing children throw from there with their own ids.
    ru.mibetec.client.ui.orders_list.databinding.ViewOrdersDebtWarningBinding debtWarning = ru.mibetec.client.ui.orders_list.databinding.ViewOrdersDebtWarningBinding.bind(debtWarningView);
    android.widget.FrameLayout daltaTraFragmentContainer = ViewBindings.findChildViewById(rootView, R.id.dalta_tra_fragment_container);
    if (daltaTraFragmentContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.dalta_tra_fragment_container));
    }
    androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresher = ViewBindings.findChildViewById(rootView, R.id.refresher);
    if (refresher == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.refresher));
    }
    androidx.recyclerview.widget.RecyclerView recycler = ViewBindings.findChildViewById(rootView, R.id.recycler);
    if (recycler == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recycler));
    }
    View includeLoadingTopView = ViewBindings.findChildViewById(rootView, R.id.include_loading_top);
    if (includeLoadingTopView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.include_loading_top));
    }
    // includeLoadingTop is bound with the empty-caption binding class, so its text view is reached
    // as includeLoadingTop.emptyCaption.
    ru.mibetec.client.ui.orders_list.databinding.ViewOrdersEmptyCaptionBinding includeLoadingTop = ru.mibetec.client.ui.orders_list.databinding.ViewOrdersEmptyCaptionBinding.bind(includeLoadingTopView);
    android.widget.ScrollView emptyActionsScrollView = ViewBindings.findChildViewById(rootView, R.id.empty_actions_scroll_view);
    if (emptyActionsScrollView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.empty_actions_scroll_view));
    }
    View includeEmptyActionsDefaultView = ViewBindings.findChildViewById(rootView, R.id.include_empty_actions_default);
    if (includeEmptyActionsDefaultView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.include_empty_actions_default));
    }
    // The default and buyout includes contain the same inner ids; searching each from its own
    // include view keeps the two title views apart, where one search from rootView would return
    // the first match for both.
    ru.mibetec.client.ui.orders_list.databinding.ViewOrdersEmptyActionBinding includeEmptyActionsDefault = ru.mibetec.client.ui.orders_list.databinding.ViewOrdersEmptyActionBinding.bind(includeEmptyActionsDefaultView);
    View includeEmptyActionsBuyoutView = ViewBindings.findChildViewById(rootView, R.id.include_empty_actions_buyout);
    if (includeEmptyActionsBuyoutView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.include_empty_actions_buyout));
    }
    ru.mibetec.client.ui.orders_list.databinding.ViewOrdersEmptyActionBinding includeEmptyActionsBuyout = ru.mibetec.client.ui.orders_list.databinding.ViewOrdersEmptyActionBinding.bind(includeEmptyActionsBuyoutView);
    android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
    if (progressBar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progress_bar));
    }
    android.widget.ImageView scrollUpButton = ViewBindings.findChildViewById(rootView, R.id.scroll_up_button);
    if (scrollUpButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.scroll_up_button));
    }
    // The cast runs only after every lookup succeeds; a root that is not a FrameLayout throws
    // ClassCastException here.
    return new FragmentOrdersPageBinding((android.widget.FrameLayout) rootView, debtWarning, daltaTraFragmentContainer, refresher, recycler, includeLoadingTop, emptyActionsScrollView, includeEmptyActionsDefault, includeEmptyActionsBuyout, progressBar, scrollUpButton);
  }
}
