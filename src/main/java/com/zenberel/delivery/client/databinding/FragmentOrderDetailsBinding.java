/*
 * Holds typed references to the views of a screen whose root is a LinearLayout, in 39 public
 * fields. Of these, 37 are views found by id and two are bindings of nested layouts, each built by
 * its own bind method. Either inflate overload creates the tree and hands it to bind. bind
 * resolves each id in declaration order, throws on the first one that is absent, and calls the
 * constructor only after all succeed, so a returned holder never has a null field. All fields are
 * final, so callers read the fields and getRoot but cannot rebind a holder.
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

/** Binds res/layout/fragment_order_details.xml. */
public final class FragmentOrderDetailsBinding implements ViewBinding {
  /**
   * Private root, cast from the view passed to bind and returned unchanged by getRoot.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * Declared as a plain View, so any view class under R.id.topBlockBorder passes. bind checks only
   * that the id exists.
   */
  @NonNull
  public final android.view.View topBlockBorder;

  /**
   * bind finds each view anywhere below the root. Fields such as this container and the
   * ConstraintLayout after it give no guarantee about which view contains which.
   */
  @NonNull
  public final android.widget.LinearLayout mainOrderContainer;

  /**
   * ConstraintLayout from androidx. A ViewGroup of another class under this id fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout detailsLayout;

  /**
   * Holds a TextView. bind fails with ClassCastException if the view under R.id.orderId is of
   * another class.
   */
  @NonNull
  public final android.widget.TextView orderId;

  /**
   * Another LinearLayout. The TextViews that follow are separate fields, and bind does not check
   * that they sit inside it.
   */
  @NonNull
  public final android.widget.LinearLayout badgesLayout;

  @NonNull
  public final android.widget.TextView orderStatus;

  /**
   * If the orderStatus and returnBadge ids are both absent, the exception names orderStatus, which
   * bind checks first.
   */
  @NonNull
  public final android.widget.TextView returnBadge;

  @NonNull
  public final android.widget.TextView orderPrice;

  @NonNull
  public final android.widget.TextView orderPaymentStatus;

  @NonNull
  public final android.widget.TextView orderCourierArrivalTime;

  /**
   * Holds an ImageView. A subclass such as ImageButton also passes the cast in bind.
   */
  @NonNull
  public final android.widget.ImageView nextPointIcon;

  @NonNull
  public final android.widget.TextView orderAddress;

  /**
   * Like every field here, it is final, so later changes are made on the view itself, not by
   * reassigning the field.
   */
  @NonNull
  public final android.widget.TextView courierWillBeAssignedAt;

  /**
   * A LinearLayout, so a subclass at R.id.lookingForCourierContainer passes the cast, but a
   * FrameLayout or ConstraintLayout does not.
   */
  @NonNull
  public final android.widget.LinearLayout lookingForCourierContainer;

  @NonNull
  public final android.widget.TextView lookingForCourierMessage;

  /**
   * A plain ProgressBar, unlike the ContentLoadingProgressBar fields in other bindings. A
   * ContentLoadingProgressBar at this id would still pass the cast, since it is a subclass.
   */
  @NonNull
  public final android.widget.ProgressBar lookingForCourierProgress;

  @NonNull
  public final android.widget.LinearLayout paymentIncreasedContainer;

  @NonNull
  public final android.widget.TextView paymentIncreasedText;

  /**
   * Not a view but a binding, built by OrderDetailsPaymentIncreaseBinding.bind over the view found
   * at R.id.paymentIncreaseLayout.
   */
  @NonNull
  public final OrderDetailsPaymentIncreaseBinding paymentIncreaseLayout;

  /**
   * Likewise a nested binding, made by OrderDetailsCourierInfoBinding.bind from the view at
   * R.id.courierInfo.
   */
  @NonNull
  public final OrderDetailsCourierInfoBinding courierInfo;

  @NonNull
  public final android.widget.LinearLayout courierBadgeLayout;

  /**
   * Its two Buttons are separate fields. bind checks this container's id and each button's id on
   * their own, so all three must exist.
   */
  @NonNull
  public final android.widget.LinearLayout callOrWhatsAppLayout;

  /**
   * Holds a Button. A MaterialButton or another Button subclass at this id also satisfies bind.
   */
  @NonNull
  public final android.widget.Button callButton;

  @NonNull
  public final android.widget.Button whatsappButton;

  @NonNull
  public final android.widget.Button tipCourierButton;

  @NonNull
  public final android.widget.Button rateCourierButton;

  /**
   * A RecyclerView found by id only; bind attaches no adapter or layout manager.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView addressList;

  /**
   * A LinearLayout, separate from the TextView and ImageView fields after it. bind checks each of
   * the three ids itself.
   */
  @NonNull
  public final android.widget.LinearLayout expandDetailsHeader;

  @NonNull
  public final android.widget.TextView orderInfoHeader;

  @NonNull
  public final android.widget.ImageView expandDetailsArrow;

  /**
   * ExpandableLayout is an app view class from the ui.utils.expandable package. bind requires that
   * class or a subclass at this id.
   */
  @NonNull
  public final com.zenberel.delivery.client.ui.utils.expandable.ExpandableLayout expandableOrderInfo;

  /**
   * A second RecyclerView, separate from addressList and looked up under its own id.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView orderInfoList;

  /**
   * A second plain ProgressBar, separate from lookingForCourierProgress and found under its own
   * id.
   */
  @NonNull
  public final android.widget.ProgressBar documentsProgressBar;

  /**
   * Every Button field here has the same type, so only the id decides which view each field gets.
   */
  @NonNull
  public final android.widget.Button downloadDocumentsButton;

  /**
   * An android.widget.Space, looked up and checked like any other view even though it draws
   * nothing.
   */
  @NonNull
  public final android.widget.Space downloadAndLinkSpace;

  /**
   * Looked up after downloadAndLinkSpace. A missing id for either of them aborts bind.
   */
  @NonNull
  public final android.widget.Button shareTrackingLinkButton;

  @NonNull
  public final android.widget.Button editButton;

  @NonNull
  public final android.widget.Button repeatButton;

  /**
   * The last field and the last id bind checks, so it is reported only when every earlier id is
   * present.
   */
  @NonNull
  public final android.widget.Button additionalActionsButton;

  private FragmentOrderDetailsBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.view.View topBlockBorder, @NonNull android.widget.LinearLayout mainOrderContainer, @NonNull androidx.constraintlayout.widget.ConstraintLayout detailsLayout, @NonNull android.widget.TextView orderId, @NonNull android.widget.LinearLayout badgesLayout, @NonNull android.widget.TextView orderStatus, @NonNull android.widget.TextView returnBadge, @NonNull android.widget.TextView orderPrice, @NonNull android.widget.TextView orderPaymentStatus, @NonNull android.widget.TextView orderCourierArrivalTime, @NonNull android.widget.ImageView nextPointIcon, @NonNull android.widget.TextView orderAddress, @NonNull android.widget.TextView courierWillBeAssignedAt, @NonNull android.widget.LinearLayout lookingForCourierContainer, @NonNull android.widget.TextView lookingForCourierMessage, @NonNull android.widget.ProgressBar lookingForCourierProgress, @NonNull android.widget.LinearLayout paymentIncreasedContainer, @NonNull android.widget.TextView paymentIncreasedText, @NonNull OrderDetailsPaymentIncreaseBinding paymentIncreaseLayout, @NonNull OrderDetailsCourierInfoBinding courierInfo, @NonNull android.widget.LinearLayout courierBadgeLayout, @NonNull android.widget.LinearLayout callOrWhatsAppLayout, @NonNull android.widget.Button callButton, @NonNull android.widget.Button whatsappButton, @NonNull android.widget.Button tipCourierButton, @NonNull android.widget.Button rateCourierButton, @NonNull androidx.recyclerview.widget.RecyclerView addressList, @NonNull android.widget.LinearLayout expandDetailsHeader, @NonNull android.widget.TextView orderInfoHeader, @NonNull android.widget.ImageView expandDetailsArrow, @NonNull com.zenberel.delivery.client.ui.utils.expandable.ExpandableLayout expandableOrderInfo, @NonNull androidx.recyclerview.widget.RecyclerView orderInfoList, @NonNull android.widget.ProgressBar documentsProgressBar, @NonNull android.widget.Button downloadDocumentsButton, @NonNull android.widget.Space downloadAndLinkSpace, @NonNull android.widget.Button shareTrackingLinkButton, @NonNull android.widget.Button editButton, @NonNull android.widget.Button repeatButton, @NonNull android.widget.Button additionalActionsButton) {
    this.rootView = rootView;
    this.topBlockBorder = topBlockBorder;
    this.mainOrderContainer = mainOrderContainer;
    this.detailsLayout = detailsLayout;
    this.orderId = orderId;
    this.badgesLayout = badgesLayout;
    this.orderStatus = orderStatus;
    this.returnBadge = returnBadge;
    this.orderPrice = orderPrice;
    this.orderPaymentStatus = orderPaymentStatus;
    this.orderCourierArrivalTime = orderCourierArrivalTime;
    this.nextPointIcon = nextPointIcon;
    this.orderAddress = orderAddress;
    this.courierWillBeAssignedAt = courierWillBeAssignedAt;
    this.lookingForCourierContainer = lookingForCourierContainer;
    this.lookingForCourierMessage = lookingForCourierMessage;
    this.lookingForCourierProgress = lookingForCourierProgress;
    this.paymentIncreasedContainer = paymentIncreasedContainer;
    this.paymentIncreasedText = paymentIncreasedText;
    this.paymentIncreaseLayout = paymentIncreaseLayout;
    this.courierInfo = courierInfo;
    this.courierBadgeLayout = courierBadgeLayout;
    this.callOrWhatsAppLayout = callOrWhatsAppLayout;
    this.callButton = callButton;
    this.whatsappButton = whatsappButton;
    this.tipCourierButton = tipCourierButton;
    this.rateCourierButton = rateCourierButton;
    this.addressList = addressList;
    this.expandDetailsHeader = expandDetailsHeader;
    this.orderInfoHeader = orderInfoHeader;
    this.expandDetailsArrow = expandDetailsArrow;
    this.expandableOrderInfo = expandableOrderInfo;
    this.orderInfoList = orderInfoList;
    this.documentsProgressBar = documentsProgressBar;
    this.downloadDocumentsButton = downloadDocumentsButton;
    this.downloadAndLinkSpace = downloadAndLinkSpace;
    this.shareTrackingLinkButton = shareTrackingLinkButton;
    this.editButton = editButton;
    this.repeatButton = repeatButton;
    this.additionalActionsButton = additionalActionsButton;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is returned detached and
    // without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root rather than parent. bind
    // depends on receiving that root.
    View root = inflater.inflate(R.layout.fragment_order_details, parent, false);
    if (attachToParent) {
      // Runs only when attaching is requested. Calling addView on a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Each view is looked up by its id; a layout without one of them throws NullPointerException. */
  @NonNull
  public static FragmentOrderDetailsBinding bind(@NonNull View rootView) {
    // Every lookup below uses findChildViewById, which searches the children of rootView and their
    // subtrees but never rootView itself. An id placed only on the root is therefore reported as
    // missing. When rootView is not a ViewGroup, the lookup returns null, so bind fails at this
    // first id.
    android.view.View topBlockBorder = ViewBindings.findChildViewById(rootView, R.id.topBlockBorder);
    if (topBlockBorder == null) {
      // The message is built with getResourceName, which gives the package:type/entry name, for
      // example ending in id/topBlockBorder. It names only the first absent id, because bind stops
      // here.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.topBlockBorder));
    }
    android.widget.LinearLayout mainOrderContainer = ViewBindings.findChildViewById(rootView, R.id.mainOrderContainer);
    if (mainOrderContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.mainOrderContainer));
    }
    // The generic lookup infers ConstraintLayout from the assignment target. A view of another
    // class here therefore fails with ClassCastException rather than NullPointerException.
    androidx.constraintlayout.widget.ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, R.id.detailsLayout);
    if (detailsLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.detailsLayout));
    }
    android.widget.TextView orderId = ViewBindings.findChildViewById(rootView, R.id.orderId);
    if (orderId == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.orderId));
    }
    android.widget.LinearLayout badgesLayout = ViewBindings.findChildViewById(rootView, R.id.badgesLayout);
    if (badgesLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.badgesLayout));
    }
    android.widget.TextView orderStatus = ViewBindings.findChildViewById(rootView, R.id.orderStatus);
    if (orderStatus == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.orderStatus));
    }
    android.widget.TextView returnBadge = ViewBindings.findChildViewById(rootView, R.id.returnBadge);
    if (returnBadge == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.returnBadge));
    }
    android.widget.TextView orderPrice = ViewBindings.findChildViewById(rootView, R.id.orderPrice);
    if (orderPrice == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.orderPrice));
    }
    android.widget.TextView orderPaymentStatus = ViewBindings.findChildViewById(rootView, R.id.orderPaymentStatus);
    if (orderPaymentStatus == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.orderPaymentStatus));
    }
    android.widget.TextView orderCourierArrivalTime = ViewBindings.findChildViewById(rootView, R.id.orderCourierArrivalTime);
    if (orderCourierArrivalTime == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.orderCourierArrivalTime));
    }
    android.widget.ImageView nextPointIcon = ViewBindings.findChildViewById(rootView, R.id.nextPointIcon);
    if (nextPointIcon == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.nextPointIcon));
    }
    // Every TextView field is filled this way. A Button at such an id would also pass, since
    // Button extends TextView.
    android.widget.TextView orderAddress = ViewBindings.findChildViewById(rootView, R.id.orderAddress);
    if (orderAddress == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.orderAddress));
    }
    android.widget.TextView courierWillBeAssignedAt = ViewBindings.findChildViewById(rootView, R.id.courierWillBeAssignedAt);
    if (courierWillBeAssignedAt == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.courierWillBeAssignedAt));
    }
    android.widget.LinearLayout lookingForCourierContainer = ViewBindings.findChildViewById(rootView, R.id.lookingForCourierContainer);
    if (lookingForCourierContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.lookingForCourierContainer));
    }
    android.widget.TextView lookingForCourierMessage = ViewBindings.findChildViewById(rootView, R.id.lookingForCourierMessage);
    if (lookingForCourierMessage == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.lookingForCourierMessage));
    }
    android.widget.ProgressBar lookingForCourierProgress = ViewBindings.findChildViewById(rootView, R.id.lookingForCourierProgress);
    if (lookingForCourierProgress == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.lookingForCourierProgress));
    }
    android.widget.LinearLayout paymentIncreasedContainer = ViewBindings.findChildViewById(rootView, R.id.paymentIncreasedContainer);
    if (paymentIncreasedContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.paymentIncreasedContainer));
    }
    android.widget.TextView paymentIncreasedText = ViewBindings.findChildViewById(rootView, R.id.paymentIncreasedText);
    if (paymentIncreasedText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.paymentIncreasedText));
    }
    // Found as a plain View because it is not stored directly; it is handed to
    // OrderDetailsPaymentIncreaseBinding.bind below.
    View paymentIncreaseLayoutView = ViewBindings.findChildViewById(rootView, R.id.paymentIncreaseLayout);
    if (paymentIncreaseLayoutView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.paymentIncreaseLayout));
    }
    // Any exception thrown by the nested bind propagates out of this bind, so the views that
    // binding requires are required here too.
    OrderDetailsPaymentIncreaseBinding paymentIncreaseLayout = OrderDetailsPaymentIncreaseBinding.bind(paymentIncreaseLayoutView);
    // Checked only after the nested payment binding is built, so a failure inside that earlier
    // bind is reported before a missing courierInfo id.
    View courierInfoView = ViewBindings.findChildViewById(rootView, R.id.courierInfo);
    if (courierInfoView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.courierInfo));
    }
    // Same pattern: the view is handed to OrderDetailsCourierInfoBinding.bind, and only the
    // resulting binding is kept as a field.
    OrderDetailsCourierInfoBinding courierInfo = OrderDetailsCourierInfoBinding.bind(courierInfoView);
    android.widget.LinearLayout courierBadgeLayout = ViewBindings.findChildViewById(rootView, R.id.courierBadgeLayout);
    if (courierBadgeLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.courierBadgeLayout));
    }
    android.widget.LinearLayout callOrWhatsAppLayout = ViewBindings.findChildViewById(rootView, R.id.callOrWhatsAppLayout);
    if (callOrWhatsAppLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.callOrWhatsAppLayout));
    }
    // The Buttons from callButton through rateCourierButton are checked in field order. When
    // several are absent, the earliest one is named.
    android.widget.Button callButton = ViewBindings.findChildViewById(rootView, R.id.callButton);
    if (callButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.callButton));
    }
    android.widget.Button whatsappButton = ViewBindings.findChildViewById(rootView, R.id.whatsappButton);
    if (whatsappButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.whatsappButton));
    }
    android.widget.Button tipCourierButton = ViewBindings.findChildViewById(rootView, R.id.tipCourierButton);
    if (tipCourierButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tipCourierButton));
    }
    android.widget.Button rateCourierButton = ViewBindings.findChildViewById(rootView, R.id.rateCourierButton);
    if (rateCourierButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rateCourierButton));
    }
    // Each child's subtree is searched in child order, so if two views share this id, the first
    // one reached is bound.
    androidx.recyclerview.widget.RecyclerView addressList = ViewBindings.findChildViewById(rootView, R.id.addressList);
    if (addressList == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.addressList));
    }
    android.widget.LinearLayout expandDetailsHeader = ViewBindings.findChildViewById(rootView, R.id.expandDetailsHeader);
    if (expandDetailsHeader == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.expandDetailsHeader));
    }
    android.widget.TextView orderInfoHeader = ViewBindings.findChildViewById(rootView, R.id.orderInfoHeader);
    if (orderInfoHeader == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.orderInfoHeader));
    }
    android.widget.ImageView expandDetailsArrow = ViewBindings.findChildViewById(rootView, R.id.expandDetailsArrow);
    if (expandDetailsArrow == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.expandDetailsArrow));
    }
    // The app's ExpandableLayout is required here, so a plain layout under this id fails at the
    // cast.
    com.zenberel.delivery.client.ui.utils.expandable.ExpandableLayout expandableOrderInfo = ViewBindings.findChildViewById(rootView, R.id.expandableOrderInfo);
    if (expandableOrderInfo == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.expandableOrderInfo));
    }
    androidx.recyclerview.widget.RecyclerView orderInfoList = ViewBindings.findChildViewById(rootView, R.id.orderInfoList);
    if (orderInfoList == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.orderInfoList));
    }
    // Checked like the rest; bind sets no visibility or progress on it.
    android.widget.ProgressBar documentsProgressBar = ViewBindings.findChildViewById(rootView, R.id.documentsProgressBar);
    if (documentsProgressBar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.documentsProgressBar));
    }
    android.widget.Button downloadDocumentsButton = ViewBindings.findChildViewById(rootView, R.id.downloadDocumentsButton);
    if (downloadDocumentsButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.downloadDocumentsButton));
    }
    // A missing Space fails the same way as a missing button: the whole bind aborts.
    android.widget.Space downloadAndLinkSpace = ViewBindings.findChildViewById(rootView, R.id.downloadAndLinkSpace);
    if (downloadAndLinkSpace == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.downloadAndLinkSpace));
    }
    android.widget.Button shareTrackingLinkButton = ViewBindings.findChildViewById(rootView, R.id.shareTrackingLinkButton);
    if (shareTrackingLinkButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.shareTrackingLinkButton));
    }
    android.widget.Button editButton = ViewBindings.findChildViewById(rootView, R.id.editButton);
    if (editButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.editButton));
    }
    android.widget.Button repeatButton = ViewBindings.findChildViewById(rootView, R.id.repeatButton);
    if (repeatButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.repeatButton));
    }
    // This is the last check. Reaching the constructor means all 37 direct views and both nested
    // bindings were found.
    android.widget.Button additionalActionsButton = ViewBindings.findChildViewById(rootView, R.id.additionalActionsButton);
    if (additionalActionsButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.additionalActionsButton));
    }
    // Arguments must follow the constructor's parameter order exactly. Many share a type, such as
    // the TextViews and Buttons, so swapping two would still compile but bind the wrong views. The
    // root cast happens here, after all lookups.
    return new FragmentOrderDetailsBinding((android.widget.LinearLayout) rootView, topBlockBorder, mainOrderContainer, detailsLayout, orderId, badgesLayout, orderStatus, returnBadge, orderPrice, orderPaymentStatus, orderCourierArrivalTime, nextPointIcon, orderAddress, courierWillBeAssignedAt, lookingForCourierContainer, lookingForCourierMessage, lookingForCourierProgress, paymentIncreasedContainer, paymentIncreasedText, paymentIncreaseLayout, courierInfo, courierBadgeLayout, callOrWhatsAppLayout, callButton, whatsappButton, tipCourierButton, rateCourierButton, addressList, expandDetailsHeader, orderInfoHeader, expandDetailsArrow, expandableOrderInfo, orderInfoList, documentsProgressBar, downloadDocumentsButton, downloadAndLinkSpace, shareTrackingLinkButton, editButton, repeatButton, additionalActionsButton);
  }
}
