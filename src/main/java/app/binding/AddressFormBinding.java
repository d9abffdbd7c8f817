/*
 * Holds direct references to the views of an address entry form so callers can reach each widget
 * without searching the tree again. The object is built in one step: the constructor receives
 * every view, already located elsewhere, and stores each in a final field without any lookup, cast
 * or null check. Nothing is reassigned afterwards, so one instance always describes one inflated
 * tree, and a re-inflated layout needs a new instance. getRoot satisfies the ViewBinding interface
 * by returning the outer RelativeLayout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.zenberel.delivery.client.ui.utils.FocusAwareEditText;
import com.zenberel.delivery.client.ui.utils.expandable.ExpandableContainer;
import com.zenberel.delivery.client.ui.utils.pickers.AddressPicker;

import ru.mibetec.base.ui.views.CustomTextInputLayout;

public final class AddressFormBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final FlexboxLayout chipsLayout;

  @NonNull
  public final ExpandableContainer expandableContainer;

  @Nullable
  public final TextView labelOne;

  @NonNull
  public final CustomTextInputLayout addressLayout;

  @NonNull
  public final AddressPicker addressPicker;

  @Nullable
  public final TextView hintText;

  @Nullable
  public final ImageButton clearButton;

  @Nullable
  public final ImageButton searchButton;

  @NonNull
  public final FocusAwareEditText searchInput;

  @NonNull
  public final CustomTextInputLayout entranceLayout;

  @Nullable
  public final ImageButton moreButton;

  @NonNull
  public final FocusAwareEditText commentInput;

  @NonNull
  public final CustomTextInputLayout commentLayout;

  @NonNull
  public final FrameLayout photoContainer;

  @NonNull
  public final ImageView photoView;

  @Nullable
  public final TextView photoLabel;

  @NonNull
  public final SwitchCompat autoSwitch;

  @Nullable
  public final TextView summaryText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView feeText;

  @NonNull
  public final TextView taxText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView etaText;

  @NonNull
  public final ConstraintLayout mapLayout;

  @NonNull
  public final ConstraintLayout mapOverlay;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ImageButton helpButton;

  @NonNull
  public final TextView hintOneText;

  @NonNull
  public final TextView hintTwoText;

  @Nullable
  public final TextView hintThreeText;

  @Nullable
  public final LinearLayout optionsLayout;

  @Nullable
  public final TextView optionText;

  @Nullable
  public final ConstraintLayout footerLayout;

  @Nullable
  public final TextView footerText;

  @Nullable
  public final TextView footerHint;

  @NonNull
  public final FocusAwareEditText floorInput;

  @NonNull
  public final CustomTextInputLayout floorLayout;

  @NonNull
  public final FocusAwareEditText apartmentInput;

  @NonNull
  public final CustomTextInputLayout apartmentLayout;

  @Nullable
  public final TextView labelTwo;

  @Nullable
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @Nullable
  public final RelativeLayout bottomContainer;

  @Nullable
  public final ExpandableContainer expandableBottom;

  /**
   * Parameters follow field order one to one. With nineteen TextView parameters and several others
   * sharing types, swapping two arguments still compiles and silently binds the wrong view, so
   * match call sites against this list.
   */
  public AddressFormBinding(@NonNull RelativeLayout root, @NonNull FlexboxLayout chipsLayout,
      @NonNull ExpandableContainer expandableContainer, @Nullable TextView labelOne,
      @NonNull CustomTextInputLayout addressLayout, @NonNull AddressPicker addressPicker,
      @Nullable TextView hintText, @Nullable ImageButton clearButton,
      @Nullable ImageButton searchButton, @NonNull FocusAwareEditText searchInput,
      @NonNull CustomTextInputLayout entranceLayout, @Nullable ImageButton moreButton,
      @NonNull FocusAwareEditText commentInput, @NonNull CustomTextInputLayout commentLayout,
      @NonNull FrameLayout photoContainer, @NonNull ImageView photoView,
      @Nullable TextView photoLabel, @NonNull SwitchCompat autoSwitch,
      @Nullable TextView summaryText, @NonNull TextView totalText, @NonNull TextView feeText,
      @NonNull TextView taxText, @NonNull TextView discountText, @NonNull View dividerView,
      @NonNull TextView etaText, @NonNull ConstraintLayout mapLayout,
      @NonNull ConstraintLayout mapOverlay, @NonNull TextView errorText,
      @NonNull ImageButton helpButton, @NonNull TextView hintOneText,
      @NonNull TextView hintTwoText, @Nullable TextView hintThreeText,
      @Nullable LinearLayout optionsLayout, @Nullable TextView optionText,
      @Nullable ConstraintLayout footerLayout, @Nullable TextView footerText,
      @Nullable TextView footerHint, @NonNull FocusAwareEditText floorInput,
      @NonNull CustomTextInputLayout floorLayout, @NonNull FocusAwareEditText apartmentInput,
      @NonNull CustomTextInputLayout apartmentLayout, @Nullable TextView labelTwo,
      @Nullable TextView labelThree, @NonNull TextView labelFour,
      @NonNull ConstraintLayout bottomLayout, @Nullable RelativeLayout bottomContainer,
      @Nullable ExpandableContainer expandableBottom) {
    // Plain reference assignments: the fields share the caller's view objects, and nothing is
    // copied or wrapped.
    this.root = root;
    this.chipsLayout = chipsLayout;
    this.expandableContainer = expandableContainer;
    this.labelOne = labelOne;
    this.addressLayout = addressLayout;
    this.addressPicker = addressPicker;
    this.hintText = hintText;
    this.clearButton = clearButton;
    this.searchButton = searchButton;
    this.searchInput = searchInput;
    this.entranceLayout = entranceLayout;
    this.moreButton = moreButton;
    this.commentInput = commentInput;
    this.commentLayout = commentLayout;
    this.photoContainer = photoContainer;
    this.photoView = photoView;
    this.photoLabel = photoLabel;
    this.autoSwitch = autoSwitch;
    this.summaryText = summaryText;
    this.totalText = totalText;
    this.feeText = feeText;
    this.taxText = taxText;
    this.discountText = discountText;
    this.dividerView = dividerView;
    this.etaText = etaText;
    this.mapLayout = mapLayout;
    this.mapOverlay = mapOverlay;
    this.errorText = errorText;
    this.helpButton = helpButton;
    this.hintOneText = hintOneText;
    this.hintTwoText = hintTwoText;
    this.hintThreeText = hintThreeText;
    this.optionsLayout = optionsLayout;
    this.optionText = optionText;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
    this.footerHint = footerHint;
    this.floorInput = floorInput;
    this.floorLayout = floorLayout;
    this.apartmentInput = apartmentInput;
    this.apartmentLayout = apartmentLayout;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.bottomLayout = bottomLayout;
    this.bottomContainer = bottomContainer;
    this.expandableBottom = expandableBottom;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Always the RelativeLayout passed as the first constructor argument.
    return root;
  }
}
