/*
 * Gathers the views of an order details screen into one holder that never changes after
 * construction. The constructor takes all forty-one references in field order and assigns them
 * without lookup or validation, and getRoot returns the outer SupportScrollView. Two fields,
 * header and addressSection, hold other binding objects instead of views. The widgets inside them
 * are reached through those objects, not through fields of this class.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.flexbox.FlexboxLayout;
import com.zenberel.delivery.client.ui.utils.expandable.ExpandableLayout;

import ru.mibetec.base.ui.views.CenteredButton;
import ru.mibetec.base.ui.views.SupportScrollView;

public final class OrderDetailsBinding implements androidx.viewbinding.ViewBinding {

  /**
   * This is the outer scroll view that getRoot returns. bodyScrollView has the same type, so keep
   * the two apart when adjusting scroll position or listeners.
   */
  @NonNull
  public final SupportScrollView root;

  @NonNull
  public final CenteredButton primaryButton;

  /**
   * itemsList and historyList are separate RecyclerViews, and each needs its own adapter and
   * layout manager, since a RecyclerView lays out nothing without a layout manager.
   */
  @NonNull
  public final RecyclerView itemsList;

  /**
   * tagsLayout and chipsLayout are both FlexboxLayouts, so they can be swapped at a call site
   * without a compile error.
   */
  @NonNull
  public final FlexboxLayout tagsLayout;

  @NonNull
  public final CenteredButton secondaryButton;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final FlexboxLayout chipsLayout;

  @NonNull
  public final SummaryHeaderBinding header;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout emptyStateLayout;

  @NonNull
  public final SupportScrollView bodyScrollView;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final Space spacer;

  @NonNull
  public final CenteredButton cancelButton;

  @NonNull
  public final CenteredButton retryButton;

  @NonNull
  public final ImageView leadingIcon;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final ExpandableLayout expandableDetails;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ImageView trailingIcon;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final TextView etaText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView amountText;

  /**
   * The state on this binding says which of its two constructors built it. Check it before casting
   * startGuide, endGuide or contentView, whose concrete widget types differ between the two, and
   * use its getRoot to reach the section's root LinearLayout.
   */
  @NonNull
  public final ExpandableSectionBinding addressSection;

  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final CenteredButton editButton;

  @NonNull
  public final CenteredButton shareButton;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final CenteredButton acceptButton;

  @NonNull
  public final CenteredButton declineButton;

  @NonNull
  public final View divider;

  @NonNull
  public final CenteredButton moreButton;

  /**
   * Nine CenteredButton parameters and many TextView parameters share types, so a swapped pair
   * still compiles and binds the wrong view; compare call sites against this order.
   */
  public OrderDetailsBinding(@NonNull SupportScrollView root,
      @NonNull CenteredButton primaryButton, @NonNull RecyclerView itemsList,
      @NonNull FlexboxLayout tagsLayout, @NonNull CenteredButton secondaryButton,
      @NonNull LinearLayout actionsLayout, @NonNull FlexboxLayout chipsLayout,
      @NonNull SummaryHeaderBinding header, @NonNull TextView titleText,
      @NonNull ConstraintLayout emptyStateLayout, @NonNull SupportScrollView bodyScrollView,
      @NonNull ProgressBar loadingIndicator, @NonNull Space spacer,
      @NonNull CenteredButton cancelButton, @NonNull CenteredButton retryButton,
      @NonNull ImageView leadingIcon, @NonNull ConstraintLayout detailsLayout,
      @NonNull ExpandableLayout expandableDetails, @NonNull LinearLayout infoLayout,
      @NonNull TextView infoText, @NonNull LottieAnimationView animationView,
      @NonNull LinearLayout footerLayout, @NonNull ImageView trailingIcon,
      @NonNull TextView noteText, @NonNull TextView priceText, @NonNull TextView dateText,
      @NonNull TextView distanceText, @NonNull RecyclerView historyList,
      @NonNull TextView etaText, @NonNull TextView statusText, @NonNull TextView amountText,
      @NonNull ExpandableSectionBinding addressSection, @NonNull LinearLayout rowLayout,
      @NonNull TextView commentText, @NonNull CenteredButton editButton,
      @NonNull CenteredButton shareButton, @NonNull TextView counterText,
      @NonNull CenteredButton acceptButton, @NonNull CenteredButton declineButton,
      @NonNull View divider, @NonNull CenteredButton moreButton) {
    // Adding a view means adding a field, a constructor parameter and an assignment here, then
    // updating the argument list at every call site.
    this.root = root;
    this.primaryButton = primaryButton;
    this.itemsList = itemsList;
    this.tagsLayout = tagsLayout;
    this.secondaryButton = secondaryButton;
    this.actionsLayout = actionsLayout;
    this.chipsLayout = chipsLayout;
    this.header = header;
    this.titleText = titleText;
    this.emptyStateLayout = emptyStateLayout;
    this.bodyScrollView = bodyScrollView;
    this.loadingIndicator = loadingIndicator;
    this.spacer = spacer;
    this.cancelButton = cancelButton;
    this.retryButton = retryButton;
    this.leadingIcon = leadingIcon;
    this.detailsLayout = detailsLayout;
    this.expandableDetails = expandableDetails;
    this.infoLayout = infoLayout;
    this.infoText = infoText;
    this.animationView = animationView;
    this.footerLayout = footerLayout;
    this.trailingIcon = trailingIcon;
    this.noteText = noteText;
    this.priceText = priceText;
    this.dateText = dateText;
    this.distanceText = distanceText;
    this.historyList = historyList;
    this.etaText = etaText;
    this.statusText = statusText;
    this.amountText = amountText;
    this.addressSection = addressSection;
    this.rowLayout = rowLayout;
    this.commentText = commentText;
    this.editButton = editButton;
    this.shareButton = shareButton;
    this.counterText = counterText;
    this.acceptButton = acceptButton;
    this.declineButton = declineButton;
    this.divider = divider;
    this.moreButton = moreButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
