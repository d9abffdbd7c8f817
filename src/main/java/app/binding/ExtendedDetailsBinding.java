/*
 * Holds direct references to the views of one row, so code that fills the row can set texts and
 * visibility without looking views up again. Every reference comes in through the constructor and
 * is kept in a final field, so the set of views stays fixed for the object's life. getRoot hands
 * the outer LinearLayout to anything that expects a ViewBinding. Nothing here finds views itself,
 * so the caller must look each one up in the row's layout before building the object.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/** The views of one address row on the order confirmation list (item_confirmation_extended_details). */
public final class ExtendedDetailsBinding implements androidx.viewbinding.ViewBinding {

  /**
   * Outer container of the row; getRoot returns this same object, so this is the view to add to a
   * list or parent.
   */
  @NonNull public final LinearLayout root;
  @NonNull public final TextView addressNumberView;
  @NonNull public final TextView addressTextView;
  @NonNull public final TextView buyoutAmountTextView;
  @NonNull public final TextView contactPersonNameTextView;
  @NonNull public final LinearLayout contactlessDeliveryContainer;
  @NonNull public final TextView contactlessDeliveryLabel;
  @NonNull public final TextView deliveryTimeTextView;
  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull public final View dividerView;
  @NonNull public final TextView insuranceTextView;
  @NonNull public final TextView invisibleMileNavigationInstructionsView;
  @NonNull public final TextView orderIdTextView;
  @NonNull public final TextView orderNoteTextView;
  @NonNull public final LinearLayout orderPaymentHereLL;
  @NonNull public final TextView orderPaymentHereNoteView;
  @NonNull public final TextView phoneTextView;
  @NonNull public final TextView revenueTextView;
  @NonNull public final TextView weightTextView;

  public ExtendedDetailsBinding(@NonNull LinearLayout root, @NonNull TextView addressNumberView,
      @NonNull TextView addressTextView, @NonNull TextView buyoutAmountTextView,
      @NonNull TextView contactPersonNameTextView, @NonNull LinearLayout contactlessDeliveryContainer,
      @NonNull TextView contactlessDeliveryLabel, @NonNull TextView deliveryTimeTextView,
      @NonNull View dividerView, @NonNull TextView insuranceTextView,
      @NonNull TextView invisibleMileNavigationInstructionsView, @NonNull TextView orderIdTextView,
      @NonNull TextView orderNoteTextView, @NonNull LinearLayout orderPaymentHereLL,
      @NonNull TextView orderPaymentHereNoteView, @NonNull TextView phoneTextView,
      @NonNull TextView revenueTextView, @NonNull TextView weightTextView) {
    this.root = root;
    this.addressNumberView = addressNumberView;
    this.addressTextView = addressTextView;
    this.buyoutAmountTextView = buyoutAmountTextView;
    this.contactPersonNameTextView = contactPersonNameTextView;
    this.contactlessDeliveryContainer = contactlessDeliveryContainer;
    this.contactlessDeliveryLabel = contactlessDeliveryLabel;
    this.deliveryTimeTextView = deliveryTimeTextView;
    this.dividerView = dividerView;
    this.insuranceTextView = insuranceTextView;
    this.invisibleMileNavigationInstructionsView = invisibleMileNavigationInstructionsView;
    this.orderIdTextView = orderIdTextView;
    this.orderNoteTextView = orderNoteTextView;
    this.orderPaymentHereLL = orderPaymentHereLL;
    this.orderPaymentHereNoteView = orderPaymentHereNoteView;
    this.phoneTextView = phoneTextView;
    this.revenueTextView = revenueTextView;
    this.weightTextView = weightTextView;
  }

  /**
   * Satisfies ViewBinding by returning the root passed to the constructor.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
