/*
 * Turns the inflated address-selection layout into one object whose final fields point at its
 * views, so the screen's code reaches each view by field instead of by id. Both inflate overloads
 * build the view tree, attach it if asked, and pass the root to bind. bind looks up all 32 child
 * views by id, stops at the first one that is missing, and hands them to the private constructor,
 * which only stores them. Every field is filled once and never changed, so a binding stays tied to
 * the tree it was made from; inflating again gives a new tree and a new binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/** Binds res/layout/fragment_address_selection.xml. */
public final class FragmentAddressSelectionBinding implements ViewBinding {
  /** The layout's root, read by the fragment under this name. */
  @NonNull
  public final android.widget.FrameLayout rootView;

  /**
   * Declared with a custom frame layout class, so the view under map_container must be that class
   * or a subclass for bind to succeed.
   */
  @NonNull
  public final ru.mibetec.base.ui.base.BaseFrameLayout mapContainer;

  /**
   * The pin image and the progress bar have separate ids and fields, so the visibility of each is
   * set on its own.
   */
  @NonNull
  public final android.widget.ImageView pinImageView;

  @NonNull
  public final android.widget.ProgressBar pinProgressBar;

  /**
   * Typed as ImageButton, which extends ImageView, so back and locate-me expose image methods and
   * no text API through this binding.
   */
  @NonNull
  public final android.widget.ImageButton backButton;

  @NonNull
  public final android.widget.ImageButton locateMeButton;

  @NonNull
  public final android.widget.TextView generalErrorMapModeTextView;

  /**
   * retryButton, doneButton and confirmButton are typed as Button, so the views under their ids
   * must be Button or a subclass.
   */
  @NonNull
  public final android.widget.Button retryButton;

  @NonNull
  public final ru.mibetec.base.ui.bottom_panel.BottomPanel bottomPanel;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout bottomPanelConstraintLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout bottomPanelTitleContainer;

  @NonNull
  public final android.widget.TextView screenTitleTextView;

  @NonNull
  public final android.widget.Button doneButton;

  @NonNull
  public final android.widget.ImageView mapButtonIcon;

  /**
   * Bound as a TextView. A Button under map_button would still fit because Button extends
   * TextView, but code using this field gets only TextView methods without a cast.
   */
  @NonNull
  public final android.widget.TextView mapButton;

  @NonNull
  public final ru.mibetec.base.ui.base.BaseConstraintLayout addressContainer;

  @NonNull
  public final android.widget.EditText addressEditText;

  @NonNull
  public final android.widget.TextView inputErrorTextView;

  @NonNull
  public final android.widget.TextView generalErrorTextModeTextView;

  @NonNull
  public final android.widget.ScrollView scrollView;

  @NonNull
  public final ru.mibetec.base.ui.base.BaseConstraintLayout middleContainer;

  @NonNull
  public final android.widget.TextView entranceTitleTextView;

  @NonNull
  public final android.widget.EditText entranceEditText;

  @NonNull
  public final android.widget.TextView floorTitleTextView;

  @NonNull
  public final android.widget.EditText floorEditText;

  @NonNull
  public final android.widget.TextView apartmentNumberTitleTextView;

  @NonNull
  public final android.widget.EditText apartmentNumberEditText;

  @NonNull
  public final android.widget.LinearLayout apartmentNumberRequiredGroup;

  /**
   * SwitchCompat is a CompoundButton, so the checked state is read and set through this field; the
   * group and hint fields next to it are separate views.
   */
  @NonNull
  public final androidx.appcompat.widget.SwitchCompat apartmentNumberRequiredSwitch;

  @NonNull
  public final android.widget.TextView apartmentNumberRequiredHintTextView;

  @NonNull
  public final android.widget.EditText invisibleMileNavigationInstructionsEditText;

  /**
   * bind attaches no adapter, and a RecyclerView shows no rows until one is set on this field.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView searchResultsRecyclerView;

  @NonNull
  public final android.widget.Button confirmButton;

  /**
   * Private, and called only from bind within this class. It copies each argument into the field
   * of the same name, in the order the fields are declared.
   */
  private FragmentAddressSelectionBinding(@NonNull android.widget.FrameLayout rootView, @NonNull ru.mibetec.base.ui.base.BaseFrameLayout mapContainer, @NonNull android.widget.ImageView pinImageView, @NonNull android.widget.ProgressBar pinProgressBar, @NonNull android.widget.ImageButton backButton, @NonNull android.widget.ImageButton locateMeButton, @NonNull android.widget.TextView generalErrorMapModeTextView, @NonNull android.widget.Button retryButton, @NonNull ru.mibetec.base.ui.bottom_panel.BottomPanel bottomPanel, @NonNull androidx.constraintlayout.widget.ConstraintLayout bottomPanelConstraintLayout, @NonNull androidx.constraintlayout.widget.ConstraintLayout bottomPanelTitleContainer, @NonNull android.widget.TextView screenTitleTextView, @NonNull android.widget.Button doneButton, @NonNull android.widget.ImageView mapButtonIcon, @NonNull android.widget.TextView mapButton, @NonNull ru.mibetec.base.ui.base.BaseConstraintLayout addressContainer, @NonNull android.widget.EditText addressEditText, @NonNull android.widget.TextView inputErrorTextView, @NonNull android.widget.TextView generalErrorTextModeTextView, @NonNull android.widget.ScrollView scrollView, @NonNull ru.mibetec.base.ui.base.BaseConstraintLayout middleContainer, @NonNull android.widget.TextView entranceTitleTextView, @NonNull android.widget.EditText entranceEditText, @NonNull android.widget.TextView floorTitleTextView, @NonNull android.widget.EditText floorEditText, @NonNull android.widget.TextView apartmentNumberTitleTextView, @NonNull android.widget.EditText apartmentNumberEditText, @NonNull android.widget.LinearLayout apartmentNumberRequiredGroup, @NonNull androidx.appcompat.widget.SwitchCompat apartmentNumberRequiredSwitch, @NonNull android.widget.TextView apartmentNumberRequiredHintTextView, @NonNull android.widget.EditText invisibleMileNavigationInstructionsEditText, @NonNull androidx.recyclerview.widget.RecyclerView searchResultsRecyclerView, @NonNull android.widget.Button confirmButton) {
    this.rootView = rootView;
    this.mapContainer = mapContainer;
    this.pinImageView = pinImageView;
    this.pinProgressBar = pinProgressBar;
    this.backButton = backButton;
    this.locateMeButton = locateMeButton;
    this.generalErrorMapModeTextView = generalErrorMapModeTextView;
    this.retryButton = retryButton;
    this.bottomPanel = bottomPanel;
    this.bottomPanelConstraintLayout = bottomPanelConstraintLayout;
    this.bottomPanelTitleContainer = bottomPanelTitleContainer;
    this.screenTitleTextView = screenTitleTextView;
    this.doneButton = doneButton;
    this.mapButtonIcon = mapButtonIcon;
    this.mapButton = mapButton;
    this.addressContainer = addressContainer;
    this.addressEditText = addressEditText;
    this.inputErrorTextView = inputErrorTextView;
    this.generalErrorTextModeTextView = generalErrorTextModeTextView;
    this.scrollView = scrollView;
    this.middleContainer = middleContainer;
    this.entranceTitleTextView = entranceTitleTextView;
    this.entranceEditText = entranceEditText;
    this.floorTitleTextView = floorTitleTextView;
    this.floorEditText = floorEditText;
    this.apartmentNumberTitleTextView = apartmentNumberTitleTextView;
    this.apartmentNumberEditText = apartmentNumberEditText;
    this.apartmentNumberRequiredGroup = apartmentNumberRequiredGroup;
    this.apartmentNumberRequiredSwitch = apartmentNumberRequiredSwitch;
    this.apartmentNumberRequiredHintTextView = apartmentNumberRequiredHintTextView;
    this.invisibleMileNavigationInstructionsEditText = invisibleMileNavigationInstructionsEditText;
    this.searchResultsRecyclerView = searchResultsRecyclerView;
    this.confirmButton = confirmButton;
  }

  /**
   * Returns the FrameLayout that bind received, which is also exposed through the public rootView
   * field, so both give the same object.
   */
  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the inflater has no parent from which to build
   * LayoutParams for the root's layout_ attributes. The caller must add the returned root to a
   * container itself.
   */
  @NonNull
  public static FragmentAddressSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater give the root LayoutParams of the parent's type, even when
   * attachToParent is false.
   */
  @NonNull
  public static FragmentAddressSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, inflate would return the parent rather than
    // the new root, and bind would then search and cast the wrong view; attaching is done by
    // addView below instead.
    View root = inflater.inflate(R.layout.fragment_address_selection, parent, false);
    // attachToParent true requires a non-null parent; with null, addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching first does not change the lookups, because every lookup in bind starts from root.
    return bind(root);
  }

  /** Each view is looked up by its id; a layout without one of them throws NullPointerException. */
  @NonNull
  public static FragmentAddressSelectionBinding bind(@NonNull View rootView) {
    // Lookups run in field order, and each is checked before the next one runs, so when several
    // ids are missing only the first in this order is reported. The result takes its type from the
    // local variable, so a view found under the id but of another class throws ClassCastException
    // here rather than reaching the null check.
    ru.mibetec.base.ui.base.BaseFrameLayout mapContainer = ViewBindings.findChildViewById(rootView, R.id.map_container);
    if (mapContainer == null) {
      // getResourceName returns package:type/entry, so a layout lacking map_container yields a
      // message ending in :id/map_container, which names the id rather than the field.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.map_container));
    }
    android.widget.ImageView pinImageView = ViewBindings.findChildViewById(rootView, R.id.pin_image_view);
    if (pinImageView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.pin_image_view));
    }
    android.widget.ProgressBar pinProgressBar = ViewBindings.findChildViewById(rootView, R.id.pin_progress_bar);
    if (pinProgressBar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.pin_progress_bar));
    }
    android.widget.ImageButton backButton = ViewBindings.findChildViewById(rootView, R.id.back_button);
    if (backButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.back_button));
    }
    android.widget.ImageButton locateMeButton = ViewBindings.findChildViewById(rootView, R.id.locate_me_button);
    if (locateMeButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.locate_me_button));
    }
    // The map-mode and text-mode error texts, this one and generalErrorTextModeTextView further
    // down, have separate ids, so both must exist in the layout.
    android.widget.TextView generalErrorMapModeTextView = ViewBindings.findChildViewById(rootView, R.id.general_error_map_mode_text_view);
    if (generalErrorMapModeTextView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.general_error_map_mode_text_view));
    }
    android.widget.Button retryButton = ViewBindings.findChildViewById(rootView, R.id.retry_button);
    if (retryButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.retry_button));
    }
    // BottomPanel and the two ConstraintLayouts after it are each looked up from root directly, so
    // their nesting in the layout does not matter to bind; only their presence and class do.
    ru.mibetec.base.ui.bottom_panel.BottomPanel bottomPanel = ViewBindings.findChildViewById(rootView, R.id.bottom_panel);
    if (bottomPanel == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bottom_panel));
    }
    androidx.constraintlayout.widget.ConstraintLayout bottomPanelConstraintLayout = ViewBindings.findChildViewById(rootView, R.id.bottom_panel_constraint_layout);
    if (bottomPanelConstraintLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bottom_panel_constraint_layout));
    }
    androidx.constraintlayout.widget.ConstraintLayout bottomPanelTitleContainer = ViewBindings.findChildViewById(rootView, R.id.bottom_panel_title_container);
    if (bottomPanelTitleContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bottom_panel_title_container));
    }
    android.widget.TextView screenTitleTextView = ViewBindings.findChildViewById(rootView, R.id.screen_title_text_view);
    if (screenTitleTextView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.screen_title_text_view));
    }
    android.widget.Button doneButton = ViewBindings.findChildViewById(rootView, R.id.done_button);
    if (doneButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.done_button));
    }
    android.widget.ImageView mapButtonIcon = ViewBindings.findChildViewById(rootView, R.id.map_button_icon);
    if (mapButtonIcon == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.map_button_icon));
    }
    android.widget.TextView mapButton = ViewBindings.findChildViewById(rootView, R.id.map_button);
    if (mapButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.map_button));
    }
    // mapContainer, addressContainer and middleContainer are the lookups that need the custom base
    // layout classes rather than framework ones.
    ru.mibetec.base.ui.base.BaseConstraintLayout addressContainer = ViewBindings.findChildViewById(rootView, R.id.address_container);
    if (addressContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.address_container));
    }
    android.widget.EditText addressEditText = ViewBindings.findChildViewById(rootView, R.id.address_edit_text);
    if (addressEditText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.address_edit_text));
    }
    android.widget.TextView inputErrorTextView = ViewBindings.findChildViewById(rootView, R.id.input_error_text_view);
    if (inputErrorTextView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.input_error_text_view));
    }
    android.widget.TextView generalErrorTextModeTextView = ViewBindings.findChildViewById(rootView, R.id.general_error_text_mode_text_view);
    if (generalErrorTextModeTextView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.general_error_text_mode_text_view));
    }
    android.widget.ScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scroll_view);
    if (scrollView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.scroll_view));
    }
    ru.mibetec.base.ui.base.BaseConstraintLayout middleContainer = ViewBindings.findChildViewById(rootView, R.id.middle_container);
    if (middleContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.middle_container));
    }
    // Entrance, floor and apartment number each have a title TextView and an EditText under
    // separate ids, so the layout needs both views of every pair.
    android.widget.TextView entranceTitleTextView = ViewBindings.findChildViewById(rootView, R.id.entrance_title_text_view);
    if (entranceTitleTextView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.entrance_title_text_view));
    }
    android.widget.EditText entranceEditText = ViewBindings.findChildViewById(rootView, R.id.entrance_edit_text);
    if (entranceEditText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.entrance_edit_text));
    }
    android.widget.TextView floorTitleTextView = ViewBindings.findChildViewById(rootView, R.id.floor_title_text_view);
    if (floorTitleTextView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.floor_title_text_view));
    }
    android.widget.EditText floorEditText = ViewBindings.findChildViewById(rootView, R.id.floor_edit_text);
    if (floorEditText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.floor_edit_text));
    }
    android.widget.TextView apartmentNumberTitleTextView = ViewBindings.findChildViewById(rootView, R.id.apartment_number_title_text_view);
    if (apartmentNumberTitleTextView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.apartment_number_title_text_view));
    }
    android.widget.EditText apartmentNumberEditText = ViewBindings.findChildViewById(rootView, R.id.apartment_number_edit_text);
    if (apartmentNumberEditText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.apartment_number_edit_text));
    }
    android.widget.LinearLayout apartmentNumberRequiredGroup = ViewBindings.findChildViewById(rootView, R.id.apartment_number_required_group);
    if (apartmentNumberRequiredGroup == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.apartment_number_required_group));
    }
    // A plain android.widget.Switch under this id would fail the cast, because it is not a
    // SwitchCompat even though both are CompoundButtons.
    androidx.appcompat.widget.SwitchCompat apartmentNumberRequiredSwitch = ViewBindings.findChildViewById(rootView, R.id.apartment_number_required_switch);
    if (apartmentNumberRequiredSwitch == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.apartment_number_required_switch));
    }
    android.widget.TextView apartmentNumberRequiredHintTextView = ViewBindings.findChildViewById(rootView, R.id.apartment_number_required_hint_text_view);
    if (apartmentNumberRequiredHintTextView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.apartment_number_required_hint_text_view));
    }
    android.widget.EditText invisibleMileNavigationInstructionsEditText = ViewBindings.findChildViewById(rootView, R.id.invisible_mile_navigation_instructions_edit_text);
    if (invisibleMileNavigationInstructionsEditText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.invisible_mile_navigation_instructions_edit_text));
    }
    androidx.recyclerview.widget.RecyclerView searchResultsRecyclerView = ViewBindings.findChildViewById(rootView, R.id.search_results_recycler_view);
    if (searchResultsRecyclerView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.search_results_recycler_view));
    }
    // Last lookup; reaching the return below means all 32 views were found with the expected
    // classes.
    android.widget.Button confirmButton = ViewBindings.findChildViewById(rootView, R.id.confirm_button);
    if (confirmButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.confirm_button));
    }
    // The root is cast only here, after every child lookup, so a root that is not a FrameLayout
    // throws ClassCastException only once all ids have been found. Arguments go in constructor
    // order.
    return new FragmentAddressSelectionBinding((android.widget.FrameLayout) rootView, mapContainer, pinImageView, pinProgressBar, backButton, locateMeButton, generalErrorMapModeTextView, retryButton, bottomPanel, bottomPanelConstraintLayout, bottomPanelTitleContainer, screenTitleTextView, doneButton, mapButtonIcon, mapButton, addressContainer, addressEditText, inputErrorTextView, generalErrorTextModeTextView, scrollView, middleContainer, entranceTitleTextView, entranceEditText, floorTitleTextView, floorEditText, apartmentNumberTitleTextView, apartmentNumberEditText, apartmentNumberRequiredGroup, apartmentNumberRequiredSwitch, apartmentNumberRequiredHintTextView, invisibleMileNavigationInstructionsEditText, searchResultsRecyclerView, confirmButton);
  }
}
