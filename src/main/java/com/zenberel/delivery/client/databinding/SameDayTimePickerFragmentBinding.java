/*
 * Wraps one inflated same_day_time_picker_fragment layout in an object whose final fields hold its
 * views, so callers reach each view without searching by id again. Control runs from inflate,
 * which builds the view tree, to bind, which checks and collects the views and passes them to the
 * private constructor. Code that already has the tree can call bind directly. The root FrameLayout
 * is held twice: privately for getRoot, and publicly as rootLayout.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/** Binds res/layout/same_day_time_picker_fragment.xml. */
public final class SameDayTimePickerFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot and kept private, so callers reach the root only through that ViewBinding
   * method or through rootLayout.
   */
  @NonNull
  private final android.widget.FrameLayout rootView;

  /** The root itself, which carries the id root_layout. */
  @NonNull
  public final android.widget.FrameLayout rootLayout;

  /**
   * Named after its id bottom_sheet_behavior, like every field here. Its type is BottomPanel, and
   * bind casts the found view to that type when it assigns it.
   */
  @NonNull
  public final ru.mibetec.base.ui.bottom_panel.BottomPanel bottomSheetBehavior;

  @NonNull
  public final android.widget.FrameLayout contentContainer;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout timePickerBottomPanelConstraintLayout;

  @NonNull
  public final android.widget.TextView titleTextView;

  @NonNull
  public final android.widget.TextView dateTextView;

  @NonNull
  public final com.zenberel.delivery.client.ui.utils.pickers.wheel.StickyRecyclerView dateRecyclerView;

  @NonNull
  public final android.widget.ProgressBar availableDatesLoader;

  @NonNull
  public final android.widget.TextView intervalTextView;

  /**
   * dateRecyclerView and timeRecyclerView share the StickyRecyclerView type, so nothing but their
   * ids and constructor positions tells them apart.
   */
  @NonNull
  public final com.zenberel.delivery.client.ui.utils.pickers.wheel.StickyRecyclerView timeRecyclerView;

  @NonNull
  public final android.widget.ProgressBar availableIntervalsLoader;

  @NonNull
  public final android.widget.TextView errorTextView;

  @NonNull
  public final android.widget.Button selectTimeButton;

  /**
   * Private, so bind is the only way to build an instance. The arguments are positional, and many
   * share a type: four TextViews, two StickyRecyclerViews and two ProgressBars. The order in
   * bind's new expression must match this list, or views go into the wrong fields with no compile
   * error.
   */
  private SameDayTimePickerFragmentBinding(@NonNull android.widget.FrameLayout rootView, @NonNull ru.mibetec.base.ui.bottom_panel.BottomPanel bottomSheetBehavior, @NonNull android.widget.FrameLayout contentContainer, @NonNull androidx.constraintlayout.widget.ConstraintLayout timePickerBottomPanelConstraintLayout, @NonNull android.widget.TextView titleTextView, @NonNull android.widget.TextView dateTextView, @NonNull com.zenberel.delivery.client.ui.utils.pickers.wheel.StickyRecyclerView dateRecyclerView, @NonNull android.widget.ProgressBar availableDatesLoader, @NonNull android.widget.TextView intervalTextView, @NonNull com.zenberel.delivery.client.ui.utils.pickers.wheel.StickyRecyclerView timeRecyclerView, @NonNull android.widget.ProgressBar availableIntervalsLoader, @NonNull android.widget.TextView errorTextView, @NonNull android.widget.Button selectTimeButton) {
    this.rootView = rootView;
    // Same object as rootView, not a separate lookup. findChildViewById searches only below the
    // root, so it could not find the id on the root itself.
    this.rootLayout = rootView;
    this.bottomSheetBehavior = bottomSheetBehavior;
    this.contentContainer = contentContainer;
    this.timePickerBottomPanelConstraintLayout = timePickerBottomPanelConstraintLayout;
    this.titleTextView = titleTextView;
    this.dateTextView = dateTextView;
    this.dateRecyclerView = dateRecyclerView;
    this.availableDatesLoader = availableDatesLoader;
    this.intervalTextView = intervalTextView;
    this.timeRecyclerView = timeRecyclerView;
    this.availableIntervalsLoader = availableIntervalsLoader;
    this.errorTextView = errorTextView;
    this.selectTimeButton = selectTimeButton;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    // Overrides ViewBinding.getRoot with the narrower FrameLayout return type, so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static SameDayTimePickerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent and no attach, so the addView branch is skipped and the root comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SameDayTimePickerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater.inflate is always told not to attach, so it returns the layout's own root
    // rather than the parent. A given parent only supplies layout params for that root.
    View root = inflater.inflate(R.layout.same_day_time_picker_fragment, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent makes this call throw NullPointerException.
      // bind runs after addView, so a missing view throws with the root already attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Each view is looked up by its id; a layout without one of them throws NullPointerException. */
  @NonNull
  public static SameDayTimePickerFragmentBinding bind(@NonNull View rootView) {
    // Lookups run in field order and stop at the first missing id, so the message names only that
    // id. For example, if date_recycler_view and error_text_view were both absent, only
    // date_recycler_view is reported. A view of another class under the id throws
    // ClassCastException at the assignment.
    ru.mibetec.base.ui.bottom_panel.BottomPanel bottomSheetBehavior = ViewBindings.findChildViewById(rootView, R.id.bottom_sheet_behavior);
    if (bottomSheetBehavior == null) {
      // getResourceName turns the numeric id into its resource name for the message, and it runs
      // only on this failure path.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bottom_sheet_behavior));
    }
    android.widget.FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, R.id.content_container);
    if (contentContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.content_container));
    }
    androidx.constraintlayout.widget.ConstraintLayout timePickerBottomPanelConstraintLayout = ViewBindings.findChildViewById(rootView, R.id.time_picker_bottom_panel_constraint_layout);
    if (timePickerBottomPanelConstraintLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.time_picker_bottom_panel_constraint_layout));
    }
    android.widget.TextView titleTextView = ViewBindings.findChildViewById(rootView, R.id.title_text_view);
    if (titleTextView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title_text_view));
    }
    android.widget.TextView dateTextView = ViewBindings.findChildViewById(rootView, R.id.date_text_view);
    if (dateTextView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.date_text_view));
    }
    com.zenberel.delivery.client.ui.utils.pickers.wheel.StickyRecyclerView dateRecyclerView = ViewBindings.findChildViewById(rootView, R.id.date_recycler_view);
    if (dateRecyclerView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.date_recycler_view));
    }
    android.widget.ProgressBar availableDatesLoader = ViewBindings.findChildViewById(rootView, R.id.available_dates_loader);
    if (availableDatesLoader == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.available_dates_loader));
    }
    android.widget.TextView intervalTextView = ViewBindings.findChildViewById(rootView, R.id.interval_text_view);
    if (intervalTextView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.interval_text_view));
    }
    com.zenberel.delivery.client.ui.utils.pickers.wheel.StickyRecyclerView timeRecyclerView = ViewBindings.findChildViewById(rootView, R.id.time_recycler_view);
    if (timeRecyclerView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.time_recycler_view));
    }
    android.widget.ProgressBar availableIntervalsLoader = ViewBindings.findChildViewById(rootView, R.id.available_intervals_loader);
    if (availableIntervalsLoader == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.available_intervals_loader));
    }
    android.widget.TextView errorTextView = ViewBindings.findChildViewById(rootView, R.id.error_text_view);
    if (errorTextView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.error_text_view));
    }
    android.widget.Button selectTimeButton = ViewBindings.findChildViewById(rootView, R.id.select_time_button);
    if (selectTimeButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.select_time_button));
    }
    // The root must be a FrameLayout, or this cast throws ClassCastException. The cast is reached
    // only after all twelve lookups pass.
    return new SameDayTimePickerFragmentBinding((android.widget.FrameLayout) rootView, bottomSheetBehavior, contentContainer, timePickerBottomPanelConstraintLayout, titleTextView, dateTextView, dateRecyclerView, availableDatesLoader, intervalTextView, timeRecyclerView, availableIntervalsLoader, errorTextView, selectTimeButton);
  }
}
