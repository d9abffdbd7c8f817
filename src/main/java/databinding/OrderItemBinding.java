/*
 * Binds one order list item laid out in a ConstraintLayout and exposes its 25 child views, from
 * numberTextView and priceTextView through two address rows with ETA texts to the rating and tips
 * controls. inflate creates the tree from R.layout.order_item without attaching it, adds it to
 * parent if asked, and passes it to bind. bind resolves the children in declaration order and
 * builds the binding only when all are present. Every field is final, so a binding stays tied to
 * the tree it was built from.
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

/** Binds res/layout/order_item.xml. */
public final class OrderItemBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * A ConstraintLayout Guideline is itself a View, so it is found by id like the others and must
   * exist in the layout even though it draws nothing.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Guideline paddingGl;

  @NonNull
  public final android.widget.TextView numberTextView;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available on it without a
   * cast.
   */
  @NonNull
  public final android.view.View notificationIndicator;

  @NonNull
  public final android.widget.TextView priceTextView;

  @NonNull
  public final android.widget.ImageView moreActionsClickArea;

  @NonNull
  public final android.widget.TextView statusTextView;

  /**
   * returnBadgeTextView and paymentStatusBadgeTextView are both TextView; only their ids in bind
   * keep them apart.
   */
  @NonNull
  public final android.widget.TextView returnBadgeTextView;

  @NonNull
  public final android.widget.TextView paymentStatusBadgeTextView;

  /**
   * The first and second address groups each hold a dot View, an address TextView and an ETA
   * TextView, declared in the same order, and the constructor and bind repeat that order.
   */
  @NonNull
  public final android.view.View firstAddressDotView;

  @NonNull
  public final android.widget.TextView firstAddressTextView;

  @NonNull
  public final android.widget.TextView firstAddressEtaTextView;

  /**
   * addressDotsLine, previousPointsView and nextPointsView sit between the two address groups in
   * field, constructor and lookup order alike.
   */
  @NonNull
  public final android.view.View addressDotsLine;

  @NonNull
  public final android.widget.TextView previousPointsView;

  @NonNull
  public final android.widget.TextView nextPointsView;

  @NonNull
  public final android.view.View secondAddressDotView;

  @NonNull
  public final android.widget.TextView secondAddressTextView;

  @NonNull
  public final android.widget.TextView secondAddressEtaTextView;

  /**
   * The LinearLayout container and its TextView are separate fields, so the text and the container
   * can be changed independently.
   */
  @NonNull
  public final android.widget.LinearLayout courierInstructionsStatusContainer;

  @NonNull
  public final android.widget.TextView courierInstructionsStatusTextView;

  @NonNull
  public final android.view.View dividerRate;

  @NonNull
  public final android.widget.LinearLayout rateContainer;

  @NonNull
  public final android.widget.TextView rateCourierTextView;

  /**
   * RateSelectView is a project view type, not android.widget.RatingBar; the binding only stores
   * it.
   */
  @NonNull
  public final ru.mibetec.base.ui.views.RateSelectView ratingBar;

  /**
   * Typed as TextView rather than Button, so only TextView methods are available on it without a
   * cast.
   */
  @NonNull
  public final android.widget.TextView tipsButton;

  /**
   * Last field in declaration, constructor and lookup order.
   */
  @NonNull
  public final android.view.View bottomPaddingView;

  /**
   * Private, so instances come only from bind. The 26 parameters must keep the same order as the
   * fields, because many share a type and a swap would still compile.
   */
  private OrderItemBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.constraintlayout.widget.Guideline paddingGl, @NonNull android.widget.TextView numberTextView, @NonNull android.view.View notificationIndicator, @NonNull android.widget.TextView priceTextView, @NonNull android.widget.ImageView moreActionsClickArea, @NonNull android.widget.TextView statusTextView, @NonNull android.widget.TextView returnBadgeTextView, @NonNull android.widget.TextView paymentStatusBadgeTextView, @NonNull android.view.View firstAddressDotView, @NonNull android.widget.TextView firstAddressTextView, @NonNull android.widget.TextView firstAddressEtaTextView, @NonNull android.view.View addressDotsLine, @NonNull android.widget.TextView previousPointsView, @NonNull android.widget.TextView nextPointsView, @NonNull android.view.View secondAddressDotView, @NonNull android.widget.TextView secondAddressTextView, @NonNull android.widget.TextView secondAddressEtaTextView, @NonNull android.widget.LinearLayout courierInstructionsStatusContainer, @NonNull android.widget.TextView courierInstructionsStatusTextView, @NonNull android.view.View dividerRate, @NonNull android.widget.LinearLayout rateContainer, @NonNull android.widget.TextView rateCourierTextView, @NonNull ru.mibetec.base.ui.views.RateSelectView ratingBar, @NonNull android.widget.TextView tipsButton, @NonNull android.view.View bottomPaddingView) {
    this.rootView = rootView;
    this.paddingGl = paddingGl;
    this.numberTextView = numberTextView;
    this.notificationIndicator = notificationIndicator;
    this.priceTextView = priceTextView;
    this.moreActionsClickArea = moreActionsClickArea;
    this.statusTextView = statusTextView;
    this.returnBadgeTextView = returnBadgeTextView;
    this.paymentStatusBadgeTextView = paymentStatusBadgeTextView;
    this.firstAddressDotView = firstAddressDotView;
    this.firstAddressTextView = firstAddressTextView;
    this.firstAddressEtaTextView = firstAddressEtaTextView;
    this.addressDotsLine = addressDotsLine;
    this.previousPointsView = previousPointsView;
    this.nextPointsView = nextPointsView;
    this.secondAddressDotView = secondAddressDotView;
    this.secondAddressTextView = secondAddressTextView;
    this.secondAddressEtaTextView = secondAddressEtaTextView;
    this.courierInstructionsStatusContainer = courierInstructionsStatusContainer;
    this.courierInstructionsStatusTextView = courierInstructionsStatusTextView;
    this.dividerRate = dividerRate;
    this.rateContainer = rateContainer;
    this.rateCourierTextView = rateCourierTextView;
    this.ratingBar = ratingBar;
    this.tipsButton = tipsButton;
    this.bottomPaddingView = bottomPaddingView;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout.
   */
  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument overload exists. The inflater gets false, so parent only supplies
   * layout params; with attachToParent true the parent must be non-null, since addView is called
   * on it.
   */
  @NonNull
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Each view is looked up by its id; a layout without one of them throws NullPointerException. */
  @NonNull
  public static OrderItemBinding bind(@NonNull View rootView) {
    // Each lookup follows one pattern: find by id, and on null throw with the name from
    // getResourceName, in the form package:id/paddingGl, so later lookups are skipped.
    // findChildViewById is generic, so a view of another class under an id throws
    // ClassCastException at the assignment instead.
    androidx.constraintlayout.widget.Guideline paddingGl = ViewBindings.findChildViewById(rootView, R.id.paddingGl);
    if (paddingGl == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.paddingGl));
    }
    android.widget.TextView numberTextView = ViewBindings.findChildViewById(rootView, R.id.numberTextView);
    if (numberTextView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.numberTextView));
    }
    android.view.View notificationIndicator = ViewBindings.findChildViewById(rootView, R.id.notificationIndicator);
    if (notificationIndicator == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.notificationIndicator));
    }
    android.widget.TextView priceTextView = ViewBindings.findChildViewById(rootView, R.id.priceTextView);
    if (priceTextView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.priceTextView));
    }
    android.widget.ImageView moreActionsClickArea = ViewBindings.findChildViewById(rootView, R.id.moreActionsClickArea);
    if (moreActionsClickArea == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.moreActionsClickArea));
    }
    // Only presence and class are checked, so two TextView ids exchanged in the layout would bind
    // without any error.
    android.widget.TextView statusTextView = ViewBindings.findChildViewById(rootView, R.id.statusTextView);
    if (statusTextView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.statusTextView));
    }
    android.widget.TextView returnBadgeTextView = ViewBindings.findChildViewById(rootView, R.id.returnBadgeTextView);
    if (returnBadgeTextView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.returnBadgeTextView));
    }
    android.widget.TextView paymentStatusBadgeTextView = ViewBindings.findChildViewById(rootView, R.id.paymentStatusBadgeTextView);
    if (paymentStatusBadgeTextView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.paymentStatusBadgeTextView));
    }
    // Requested as plain View, so a view of any class under this id passes.
    android.view.View firstAddressDotView = ViewBindings.findChildViewById(rootView, R.id.firstAddressDotView);
    if (firstAddressDotView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.firstAddressDotView));
    }
    android.widget.TextView firstAddressTextView = ViewBindings.findChildViewById(rootView, R.id.firstAddressTextView);
    if (firstAddressTextView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.firstAddressTextView));
    }
    android.widget.TextView firstAddressEtaTextView = ViewBindings.findChildViewById(rootView, R.id.firstAddressEtaTextView);
    if (firstAddressEtaTextView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.firstAddressEtaTextView));
    }
    android.view.View addressDotsLine = ViewBindings.findChildViewById(rootView, R.id.addressDotsLine);
    if (addressDotsLine == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.addressDotsLine));
    }
    android.widget.TextView previousPointsView = ViewBindings.findChildViewById(rootView, R.id.previousPointsView);
    if (previousPointsView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.previousPointsView));
    }
    android.widget.TextView nextPointsView = ViewBindings.findChildViewById(rootView, R.id.nextPointsView);
    if (nextPointsView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.nextPointsView));
    }
    android.view.View secondAddressDotView = ViewBindings.findChildViewById(rootView, R.id.secondAddressDotView);
    if (secondAddressDotView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.secondAddressDotView));
    }
    android.widget.TextView secondAddressTextView = ViewBindings.findChildViewById(rootView, R.id.secondAddressTextView);
    if (secondAddressTextView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.secondAddressTextView));
    }
    android.widget.TextView secondAddressEtaTextView = ViewBindings.findChildViewById(rootView, R.id.secondAddressEtaTextView);
    if (secondAddressEtaTextView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.secondAddressEtaTextView));
    }
    // Both the container and its TextView are searched from rootView at any depth, so nesting the
    // TextView inside the container does not change what is found.
    android.widget.LinearLayout courierInstructionsStatusContainer = ViewBindings.findChildViewById(rootView, R.id.courierInstructionsStatusContainer);
    if (courierInstructionsStatusContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.courierInstructionsStatusContainer));
    }
    android.widget.TextView courierInstructionsStatusTextView = ViewBindings.findChildViewById(rootView, R.id.courierInstructionsStatusTextView);
    if (courierInstructionsStatusTextView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.courierInstructionsStatusTextView));
    }
    // dividerRate is also requested as plain View, so any view class under this id is accepted.
    android.view.View dividerRate = ViewBindings.findChildViewById(rootView, R.id.dividerRate);
    if (dividerRate == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.dividerRate));
    }
    android.widget.LinearLayout rateContainer = ViewBindings.findChildViewById(rootView, R.id.rateContainer);
    if (rateContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rateContainer));
    }
    android.widget.TextView rateCourierTextView = ViewBindings.findChildViewById(rootView, R.id.rateCourierTextView);
    if (rateCourierTextView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rateCourierTextView));
    }
    // If the view under R.id.ratingBar is not a RateSelectView, the cast of the generic result
    // throws ClassCastException here instead of returning null.
    ru.mibetec.base.ui.views.RateSelectView ratingBar = ViewBindings.findChildViewById(rootView, R.id.ratingBar);
    if (ratingBar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ratingBar));
    }
    // A Button under this id would also pass, since Button extends TextView.
    android.widget.TextView tipsButton = ViewBindings.findChildViewById(rootView, R.id.tipsButton);
    if (tipsButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tipsButton));
    }
    // A missing bottomPaddingView is reported only after all 24 earlier lookups succeeded, so a
    // layout missing several ids reports just the first of them.
    android.view.View bottomPaddingView = ViewBindings.findChildViewById(rootView, R.id.bottomPaddingView);
    if (bottomPaddingView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bottomPaddingView));
    }
    // Casts the root last, so a root that is not a ConstraintLayout throws ClassCastException even
    // though every child was found.
    return new OrderItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, paddingGl, numberTextView, notificationIndicator, priceTextView, moreActionsClickArea, statusTextView, returnBadgeTextView, paymentStatusBadgeTextView, firstAddressDotView, firstAddressTextView, firstAddressEtaTextView, addressDotsLine, previousPointsView, nextPointsView, secondAddressDotView, secondAddressTextView, secondAddressEtaTextView, courierInstructionsStatusContainer, courierInstructionsStatusTextView, dividerRate, rateContainer, rateCourierTextView, ratingBar, tipsButton, bottomPaddingView);
  }
}
