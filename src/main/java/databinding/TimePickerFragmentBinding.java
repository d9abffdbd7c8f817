/*
 * Binds the time picker layout. inflate builds the view tree, and bind looks up twelve required
 * child views by id, throwing on the first that is absent. The result holds the FrameLayout root
 * plus those views: a bottom panel and its constraint layout, an arrow image, four title texts,
 * three StickyRecyclerView lists, an error text and a button. Callers read the views from the
 * public final fields once inflate or bind has returned, so none of them is ever null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/** Binds res/layout/time_picker_fragment.xml. */
public final class TimePickerFragmentBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  /**
   * findChildViewById returns the type the variable asks for, so the view found under bottom_panel
   * must be a BottomPanel or a subclass. Otherwise the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ru.mibetec.base.ui.bottom_panel.BottomPanel bottomPanel;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout timePickerBottomPanelConstraintLayout;

  @NonNull
  public final android.widget.ImageView ivArrowUp;

  @NonNull
  public final android.widget.TextView ttvTitle;

  @NonNull
  public final android.widget.TextView ttvDateTitle;

  /**
   * Date, start time and end time each have their own StickyRecyclerView. Each list is declared
   * right after the title text with the matching id, and all three are required.
   */
  @NonNull
  public final com.zenberel.delivery.client.ui.utils.pickers.wheel.StickyRecyclerView dateRecyclerView;

  @NonNull
  public final android.widget.TextView ttvStartTimeTitle;

  @NonNull
  public final com.zenberel.delivery.client.ui.utils.pickers.wheel.StickyRecyclerView startTimeRecyclerView;

  @NonNull
  public final android.widget.TextView ttvEndTimeTitle;

  @NonNull
  public final com.zenberel.delivery.client.ui.utils.pickers.wheel.StickyRecyclerView endTimeRecyclerView;

  @NonNull
  public final android.widget.TextView error;

  @NonNull
  public final android.widget.Button vButton;

  /**
   * Every argument is already non-null here, because bind throws before constructing if any view
   * is missing. The constructor only stores the references.
   */
  private TimePickerFragmentBinding(@NonNull android.widget.FrameLayout rootView, @NonNull ru.mibetec.base.ui.bottom_panel.BottomPanel bottomPanel, @NonNull androidx.constraintlayout.widget.ConstraintLayout timePickerBottomPanelConstraintLayout, @NonNull android.widget.ImageView ivArrowUp, @NonNull android.widget.TextView ttvTitle, @NonNull android.widget.TextView ttvDateTitle, @NonNull com.zenberel.delivery.client.ui.utils.pickers.wheel.StickyRecyclerView dateRecyclerView, @NonNull android.widget.TextView ttvStartTimeTitle, @NonNull com.zenberel.delivery.client.ui.utils.pickers.wheel.StickyRecyclerView startTimeRecyclerView, @NonNull android.widget.TextView ttvEndTimeTitle, @NonNull com.zenberel.delivery.client.ui.utils.pickers.wheel.StickyRecyclerView endTimeRecyclerView, @NonNull android.widget.TextView error, @NonNull android.widget.Button vButton) {
    this.rootView = rootView;
    this.bottomPanel = bottomPanel;
    this.timePickerBottomPanelConstraintLayout = timePickerBottomPanelConstraintLayout;
    this.ivArrowUp = ivArrowUp;
    this.ttvTitle = ttvTitle;
    this.ttvDateTitle = ttvDateTitle;
    this.dateRecyclerView = dateRecyclerView;
    this.ttvStartTimeTitle = ttvStartTimeTitle;
    this.startTimeRecyclerView = startTimeRecyclerView;
    this.ttvEndTimeTitle = ttvEndTimeTitle;
    this.endTimeRecyclerView = endTimeRecyclerView;
    this.error = error;
    this.vButton = vButton;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimePickerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the root has no container layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimePickerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call, so bind receives the layout's own root. Adding to
    // parent happens afterwards, only when attachToParent is true, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.time_picker_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Each view is looked up by its id; a layout without one of them throws NullPointerException. */
  @NonNull
  public static TimePickerFragmentBinding bind(@NonNull View rootView) {
    // The lookups follow the constructor's parameter order. If, for example, both bottom_panel and
    // v_button are absent, only bottom_panel is reported, because the first failed lookup throws
    // before the rest run.
    ru.mibetec.base.ui.bottom_panel.BottomPanel bottomPanel = ViewBindings.findChildViewById(rootView, R.id.bottom_panel);
    if (bottomPanel == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bottom_panel));
    }
    // The constraint layout is looked up among the root's descendants by its own id, like every
    // other view, rather than through bottomPanel.
    androidx.constraintlayout.widget.ConstraintLayout timePickerBottomPanelConstraintLayout = ViewBindings.findChildViewById(rootView, R.id.time_picker_bottom_panel_constraint_layout);
    if (timePickerBottomPanelConstraintLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.time_picker_bottom_panel_constraint_layout));
    }
    android.widget.ImageView ivArrowUp = ViewBindings.findChildViewById(rootView, R.id.iv_arrow_up);
    if (ivArrowUp == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_arrow_up));
    }
    android.widget.TextView ttvTitle = ViewBindings.findChildViewById(rootView, R.id.ttv_title);
    if (ttvTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ttv_title));
    }
    android.widget.TextView ttvDateTitle = ViewBindings.findChildViewById(rootView, R.id.ttv_date_title);
    if (ttvDateTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ttv_date_title));
    }
    com.zenberel.delivery.client.ui.utils.pickers.wheel.StickyRecyclerView dateRecyclerView = ViewBindings.findChildViewById(rootView, R.id.date_recycler_view);
    if (dateRecyclerView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.date_recycler_view));
    }
    android.widget.TextView ttvStartTimeTitle = ViewBindings.findChildViewById(rootView, R.id.ttv_start_time_title);
    if (ttvStartTimeTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ttv_start_time_title));
    }
    com.zenberel.delivery.client.ui.utils.pickers.wheel.StickyRecyclerView startTimeRecyclerView = ViewBindings.findChildViewById(rootView, R.id.start_time_recycler_view);
    if (startTimeRecyclerView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.start_time_recycler_view));
    }
    android.widget.TextView ttvEndTimeTitle = ViewBindings.findChildViewById(rootView, R.id.ttv_end_time_title);
    if (ttvEndTimeTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ttv_end_time_title));
    }
    com.zenberel.delivery.client.ui.utils.pickers.wheel.StickyRecyclerView endTimeRecyclerView = ViewBindings.findChildViewById(rootView, R.id.end_time_recycler_view);
    if (endTimeRecyclerView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.end_time_recycler_view));
    }
    // The error text is required like the rest, so a layout without this id fails here even if the
    // text is never shown.
    android.widget.TextView error = ViewBindings.findChildViewById(rootView, R.id.error);
    if (error == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.error));
    }
    android.widget.Button vButton = ViewBindings.findChildViewById(rootView, R.id.v_button);
    if (vButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.v_button));
    }
    // The cast requires the layout's root to be a FrameLayout. The twelve views are passed in the
    // same order as the constructor's parameters, so reordering one list without the other would
    // swap fields of matching types.
    return new TimePickerFragmentBinding((android.widget.FrameLayout) rootView, bottomPanel, timePickerBottomPanelConstraintLayout, ivArrowUp, ttvTitle, ttvDateTitle, dateRecyclerView, ttvStartTimeTitle, startTimeRecyclerView, ttvEndTimeTitle, endTimeRecyclerView, error, vButton);
  }
}
