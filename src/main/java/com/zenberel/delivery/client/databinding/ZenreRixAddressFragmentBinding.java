/*
 * Holds the 45 views of one inflated zenre_rix_address_fragment layout under a LinearLayout root.
 * inflate builds the tree and passes it to bind. bind fetches every view through the private find
 * helper, then hands them all to the private constructor in one positional call. find either
 * returns the view or throws NullPointerException naming the missing id, so a built binding has no
 * null fields.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.flexbox.FlexboxLayout;
import com.zenberel.delivery.client.R;
import com.zenberel.delivery.client.ui.utils.FocusAwareEditText;
import com.zenberel.delivery.client.ui.utils.expandable.ExpandableContainer;
import com.zenberel.delivery.client.ui.utils.pickers.AddressPicker;
import ru.mibetec.base.ui.views.CustomTextInputLayout;

/** Binds res/layout/zenre_rix_address_fragment.xml, the views that ZenreRixAddressFragment uses. */
public final class ZenreRixAddressFragmentBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout chipsLayout;

  @NonNull
  public final ExpandableContainer expandableContainer;

  /**
   * labelOne, labelTwo and labelThree share one type, as do hintOneText, hintTwoText and
   * hintThreeText. Nothing but their ids and constructor positions tells them apart.
   */
  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final CustomTextInputLayout addressLayout;

  @NonNull
  public final AddressPicker addressPicker;

  @NonNull
  public final ImageButton currentPositionButton;

  @NonNull
  public final ImageButton chooseOnMapButton;

  @NonNull
  public final TextView entranceView;

  @NonNull
  public final TextView floorView;

  @NonNull
  public final TextView apartmentView;

  @NonNull
  public final CustomTextInputLayout entranceLayout;

  @NonNull
  public final CustomTextInputLayout apartmentLayout;

  @NonNull
  public final CustomTextInputLayout invisibleMileNavigationInstructionsInputLayout;

  @NonNull
  public final FocusAwareEditText floorInput;

  @NonNull
  public final TextView hintOneText;

  @NonNull
  public final TextView hintTwoText;

  @NonNull
  public final TextView hintThreeText;

  @NonNull
  public final FocusAwareEditText phoneEditText;

  @NonNull
  public final ImageButton searchButton;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ImageButton moreButton;

  /**
   * Shares the ExpandableContainer type with expandableContainer, so the two differ only by id and
   * by position in the constructor.
   */
  @NonNull
  public final ExpandableContainer expandableBottom;

  @NonNull
  public final CustomTextInputLayout commentLayout;

  @NonNull
  public final FocusAwareEditText commentInput;

  @NonNull
  public final FocusAwareEditText searchInput;

  @NonNull
  public final LinearLayout courierInstructionsHeader;

  @NonNull
  public final TextView courierInstructionsDescription;

  @NonNull
  public final LinearLayout courierInstructionsDetails;

  @NonNull
  public final TextView courierInstructionMoneyAmountView;

  @NonNull
  public final TextView courierInstructionCardNumberView;

  @NonNull
  public final TextView courierInstructionCommentView;

  @NonNull
  public final TextView courierInstructionErrorView;

  @NonNull
  public final TextView courierInstructionDeleteView;

  @NonNull
  public final FrameLayout courierInstructionsDeleteClickArea;

  @NonNull
  public final LinearLayout etaCl;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ImageView photoView;

  @NonNull
  public final TextView photoLabel;

  @NonNull
  public final LinearLayout contactlessDeliveryContainer;

  /**
   * autoSwitch is the only SwitchCompat, and photoView the only ImageView. A misplaced argument
   * for either fails to compile instead of binding the wrong view.
   */
  @NonNull
  public final SwitchCompat autoSwitch;

  @NonNull
  public final FrameLayout removeAddressFl;

  @NonNull
  public final Button removeAddressButton;

  private ZenreRixAddressFragmentBinding(LinearLayout rootView, FlexboxLayout chipsLayout, ExpandableContainer expandableContainer, TextView labelOne, TextView labelTwo, TextView labelThree, CustomTextInputLayout addressLayout, AddressPicker addressPicker, ImageButton currentPositionButton, ImageButton chooseOnMapButton, TextView entranceView, TextView floorView, TextView apartmentView, CustomTextInputLayout entranceLayout, CustomTextInputLayout apartmentLayout, CustomTextInputLayout invisibleMileNavigationInstructionsInputLayout, FocusAwareEditText floorInput, TextView hintOneText, TextView hintTwoText, TextView hintThreeText, FocusAwareEditText phoneEditText, ImageButton searchButton, LinearLayout optionsLayout, TextView errorText, ImageButton moreButton, ExpandableContainer expandableBottom, CustomTextInputLayout commentLayout, FocusAwareEditText commentInput, FocusAwareEditText searchInput, LinearLayout courierInstructionsHeader, TextView courierInstructionsDescription, LinearLayout courierInstructionsDetails, TextView courierInstructionMoneyAmountView, TextView courierInstructionCardNumberView, TextView courierInstructionCommentView, TextView courierInstructionErrorView, TextView courierInstructionDeleteView, FrameLayout courierInstructionsDeleteClickArea, LinearLayout etaCl, TextView footerText, ImageView photoView, TextView photoLabel, LinearLayout contactlessDeliveryContainer, SwitchCompat autoSwitch, FrameLayout removeAddressFl, Button removeAddressButton) {
    this.rootView = rootView;
    this.chipsLayout = chipsLayout;
    this.expandableContainer = expandableContainer;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.addressLayout = addressLayout;
    this.addressPicker = addressPicker;
    this.currentPositionButton = currentPositionButton;
    this.chooseOnMapButton = chooseOnMapButton;
    this.entranceView = entranceView;
    this.floorView = floorView;
    this.apartmentView = apartmentView;
    this.entranceLayout = entranceLayout;
    this.apartmentLayout = apartmentLayout;
    this.invisibleMileNavigationInstructionsInputLayout = invisibleMileNavigationInstructionsInputLayout;
    this.floorInput = floorInput;
    this.hintOneText = hintOneText;
    this.hintTwoText = hintTwoText;
    this.hintThreeText = hintThreeText;
    this.phoneEditText = phoneEditText;
    this.searchButton = searchButton;
    this.optionsLayout = optionsLayout;
    this.errorText = errorText;
    this.moreButton = moreButton;
    this.expandableBottom = expandableBottom;
    this.commentLayout = commentLayout;
    this.commentInput = commentInput;
    this.searchInput = searchInput;
    this.courierInstructionsHeader = courierInstructionsHeader;
    this.courierInstructionsDescription = courierInstructionsDescription;
    this.courierInstructionsDetails = courierInstructionsDetails;
    this.courierInstructionMoneyAmountView = courierInstructionMoneyAmountView;
    this.courierInstructionCardNumberView = courierInstructionCardNumberView;
    this.courierInstructionCommentView = courierInstructionCommentView;
    this.courierInstructionErrorView = courierInstructionErrorView;
    this.courierInstructionDeleteView = courierInstructionDeleteView;
    this.courierInstructionsDeleteClickArea = courierInstructionsDeleteClickArea;
    this.etaCl = etaCl;
    this.footerText = footerText;
    this.photoView = photoView;
    this.photoLabel = photoLabel;
    this.contactlessDeliveryContainer = contactlessDeliveryContainer;
    this.autoSwitch = autoSwitch;
    this.removeAddressFl = removeAddressFl;
    this.removeAddressButton = removeAddressButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows ViewBinding.getRoot to LinearLayout, which matches the cast bind applied when it
    // built the instance.
    return rootView;
  }

  @NonNull
  public static ZenreRixAddressFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so root is the layout's own root. The parent, if any, only
    // supplies its layout params.
    View root = inflater.inflate(R.layout.zenre_rix_address_fragment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true. bind runs after this, so if a view
      // is missing, the root is already inside parent when the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  /** A layout without one of the views throws NullPointerException. */
  @NonNull
  public static ZenreRixAddressFragmentBinding bind(@NonNull View rootView) {
    // Each call searches the root's descendants on its own. The calls run top to bottom, and the
    // first missing id ends bind, so later ids go unchecked and the message names only that one.
    // Because find is generic, the view's class is checked at this assignment: a view under
    // chips_layout that is not a FlexboxLayout throws ClassCastException on this line, not inside
    // find.
    FlexboxLayout chipsLayout = find(rootView, R.id.chips_layout);
    ExpandableContainer expandableContainer = find(rootView, R.id.expandable_container);
    TextView labelOne = find(rootView, R.id.label_one);
    TextView labelTwo = find(rootView, R.id.label_two);
    TextView labelThree = find(rootView, R.id.label_three);
    CustomTextInputLayout addressLayout = find(rootView, R.id.address_layout);
    AddressPicker addressPicker = find(rootView, R.id.address_picker);
    ImageButton currentPositionButton = find(rootView, R.id.current_position_button);
    ImageButton chooseOnMapButton = find(rootView, R.id.choose_on_map_button);
    TextView entranceView = find(rootView, R.id.entrance_view);
    TextView floorView = find(rootView, R.id.floor_view);
    TextView apartmentView = find(rootView, R.id.apartment_view);
    CustomTextInputLayout entranceLayout = find(rootView, R.id.entrance_layout);
    CustomTextInputLayout apartmentLayout = find(rootView, R.id.apartment_layout);
    CustomTextInputLayout invisibleMileNavigationInstructionsInputLayout = find(rootView, R.id.invisible_mile_navigation_instructions_input_layout);
    FocusAwareEditText floorInput = find(rootView, R.id.floor_input);
    TextView hintOneText = find(rootView, R.id.hint_one_text);
    TextView hintTwoText = find(rootView, R.id.hint_two_text);
    TextView hintThreeText = find(rootView, R.id.hint_three_text);
    FocusAwareEditText phoneEditText = find(rootView, R.id.phone_edit_text);
    ImageButton searchButton = find(rootView, R.id.search_button);
    LinearLayout optionsLayout = find(rootView, R.id.options_layout);
    TextView errorText = find(rootView, R.id.error_text);
    ImageButton moreButton = find(rootView, R.id.more_button);
    ExpandableContainer expandableBottom = find(rootView, R.id.expandable_bottom);
    CustomTextInputLayout commentLayout = find(rootView, R.id.comment_layout);
    FocusAwareEditText commentInput = find(rootView, R.id.comment_input);
    FocusAwareEditText searchInput = find(rootView, R.id.search_input);
    LinearLayout courierInstructionsHeader = find(rootView, R.id.courier_instructions_header);
    TextView courierInstructionsDescription = find(rootView, R.id.courier_instructions_description);
    LinearLayout courierInstructionsDetails = find(rootView, R.id.courier_instructions_details);
    TextView courierInstructionMoneyAmountView = find(rootView, R.id.courier_instruction_money_amount_view);
    TextView courierInstructionCardNumberView = find(rootView, R.id.courier_instruction_card_number_view);
    TextView courierInstructionCommentView = find(rootView, R.id.courier_instruction_comment_view);
    TextView courierInstructionErrorView = find(rootView, R.id.courier_instruction_error_view);
    TextView courierInstructionDeleteView = find(rootView, R.id.courier_instruction_delete_view);
    FrameLayout courierInstructionsDeleteClickArea = find(rootView, R.id.courier_instructions_delete_click_area);
    LinearLayout etaCl = find(rootView, R.id.eta_cl);
    TextView footerText = find(rootView, R.id.footer_text);
    ImageView photoView = find(rootView, R.id.photo_view);
    TextView photoLabel = find(rootView, R.id.photo_label);
    LinearLayout contactlessDeliveryContainer = find(rootView, R.id.contactless_delivery_container);
    SwitchCompat autoSwitch = find(rootView, R.id.auto_switch);
    FrameLayout removeAddressFl = find(rootView, R.id.remove_address_fl);
    Button removeAddressButton = find(rootView, R.id.remove_address_button);
    // The root must be a LinearLayout, or this cast throws ClassCastException. It is reached only
    // after all 45 lookups succeed, and its arguments follow the constructor's parameter order
    // exactly.
    return new ZenreRixAddressFragmentBinding((LinearLayout) rootView, chipsLayout, expandableContainer, labelOne, labelTwo, labelThree, addressLayout, addressPicker, currentPositionButton, chooseOnMapButton, entranceView, floorView, apartmentView, entranceLayout, apartmentLayout, invisibleMileNavigationInstructionsInputLayout, floorInput, hintOneText, hintTwoText, hintThreeText, phoneEditText, searchButton, optionsLayout, errorText, moreButton, expandableBottom, commentLayout, commentInput, searchInput, courierInstructionsHeader, courierInstructionsDescription, courierInstructionsDetails, courierInstructionMoneyAmountView, courierInstructionCardNumberView, courierInstructionCommentView, courierInstructionErrorView, courierInstructionDeleteView, courierInstructionsDeleteClickArea, etaCl, footerText, photoView, photoLabel, contactlessDeliveryContainer, autoSwitch, removeAddressFl, removeAddressButton);
  }

  /**
   * Used by every lookup in bind, so each id gets the same null check and message. T is chosen by
   * the caller's assignment target, and no class check happens inside, because T erases to View.
   */
  private static <T extends View> T find(View rootView, int id) {
    // Returns null when rootView is not a ViewGroup or no descendant carries the id, and never
    // matches rootView's own id. If an id appears more than once, the first child subtree that
    // holds it wins.
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // getResourceName expands the int id into its full resource name, so a missing chips_layout
      // gives a message ending in id/chips_layout rather than a bare number.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
