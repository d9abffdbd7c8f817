/*
 * Wraps the inflated courier-info block of order details: a LinearLayout root and sixteen child
 * views (three images, ten texts and three LinearLayout containers), each exposed as a public
 * final field. Both inflate overloads end in bind, which can also wrap a tree inflated elsewhere.
 * bind looks up every child by id in field order and throws NullPointerException at the first one
 * absent, so a returned binding never holds a null view. The layout must therefore contain all
 * sixteen ids under its root.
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

/** Binds res/layout/order_details_courier_info.xml. */
public final class OrderDetailsCourierInfoBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the View return type of ViewBinding to
   * LinearLayout.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * ImageView fields accept an ImageView or any subclass at the id; another class fails the
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final android.widget.ImageView courierImage;

  @NonNull
  public final android.widget.TextView courierName;

  /**
   * One of three LinearLayout containers, with courierPhoneLayout and
   * courierAssignmentPhotosLayout; a different ViewGroup class at its id fails the same way.
   */
  @NonNull
  public final android.widget.LinearLayout courierLabelLayout;

  @NonNull
  public final android.widget.TextView courierLabelText;

  @NonNull
  public final android.widget.TextView selfEmployedBadge;

  @NonNull
  public final android.widget.LinearLayout courierPhoneLayout;

  @NonNull
  public final android.widget.TextView courierPhone;

  @NonNull
  public final android.widget.ImageView courierDeafMute;

  /**
   * Typed ImageView, not Button, so the view at courierActionButton must be an ImageView or a
   * subclass such as ImageButton.
   */
  @NonNull
  public final android.widget.ImageView courierActionButton;

  @NonNull
  public final android.widget.TextView courierVehicleNumber;

  @NonNull
  public final android.widget.TextView courierTipsAndRate;

  @NonNull
  public final android.widget.TextView courierNotAssignedLabel;

  @NonNull
  public final android.widget.TextView willAssignCourierLabel;

  @NonNull
  public final android.widget.TextView courierAssignmentPrecision;

  @NonNull
  public final android.widget.TextView foundCouriersLabel;

  @NonNull
  public final android.widget.LinearLayout courierAssignmentPhotosLayout;

  /**
   * Takes seventeen positional parameters, ten of them TextView. The call in bind must keep this
   * exact order, because swapping two arguments of the same type still compiles and puts views in
   * the wrong fields.
   */
  private OrderDetailsCourierInfoBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView courierImage, @NonNull android.widget.TextView courierName, @NonNull android.widget.LinearLayout courierLabelLayout, @NonNull android.widget.TextView courierLabelText, @NonNull android.widget.TextView selfEmployedBadge, @NonNull android.widget.LinearLayout courierPhoneLayout, @NonNull android.widget.TextView courierPhone, @NonNull android.widget.ImageView courierDeafMute, @NonNull android.widget.ImageView courierActionButton, @NonNull android.widget.TextView courierVehicleNumber, @NonNull android.widget.TextView courierTipsAndRate, @NonNull android.widget.TextView courierNotAssignedLabel, @NonNull android.widget.TextView willAssignCourierLabel, @NonNull android.widget.TextView courierAssignmentPrecision, @NonNull android.widget.TextView foundCouriersLabel, @NonNull android.widget.LinearLayout courierAssignmentPhotosLayout) {
    this.rootView = rootView;
    this.courierImage = courierImage;
    this.courierName = courierName;
    this.courierLabelLayout = courierLabelLayout;
    this.courierLabelText = courierLabelText;
    this.selfEmployedBadge = selfEmployedBadge;
    this.courierPhoneLayout = courierPhoneLayout;
    this.courierPhone = courierPhone;
    this.courierDeafMute = courierDeafMute;
    this.courierActionButton = courierActionButton;
    this.courierVehicleNumber = courierVehicleNumber;
    this.courierTipsAndRate = courierTipsAndRate;
    this.courierNotAssignedLabel = courierNotAssignedLabel;
    this.willAssignCourierLabel = willAssignCourierLabel;
    this.courierAssignmentPrecision = courierAssignmentPrecision;
    this.foundCouriersLabel = foundCouriersLabel;
    this.courierAssignmentPhotosLayout = courierAssignmentPhotosLayout;
  }

  /**
   * Returns the same root instance on every call; the binding keeps no other state.
   */
  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailsCourierInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false); the root comes back detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailsCourierInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. With attachToParent true it must be non-null for
    // addView, and if bind then throws, the root stays added.
    View root = inflater.inflate(R.layout.order_details_courier_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Each view is looked up by its id; a layout without one of them throws NullPointerException. */
  @NonNull
  public static OrderDetailsCourierInfoBinding bind(@NonNull View rootView) {
    // Lookups follow field order, so when several ids are missing the earliest one is reported,
    // starting with courierImage. The message gives the id in package:id/name form from the root's
    // Resources.
    android.widget.ImageView courierImage = ViewBindings.findChildViewById(rootView, R.id.courierImage);
    if (courierImage == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.courierImage));
    }
    android.widget.TextView courierName = ViewBindings.findChildViewById(rootView, R.id.courierName);
    if (courierName == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.courierName));
    }
    android.widget.LinearLayout courierLabelLayout = ViewBindings.findChildViewById(rootView, R.id.courierLabelLayout);
    if (courierLabelLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.courierLabelLayout));
    }
    android.widget.TextView courierLabelText = ViewBindings.findChildViewById(rootView, R.id.courierLabelText);
    if (courierLabelText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.courierLabelText));
    }
    android.widget.TextView selfEmployedBadge = ViewBindings.findChildViewById(rootView, R.id.selfEmployedBadge);
    if (selfEmployedBadge == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.selfEmployedBadge));
    }
    // Found by id anywhere under the root, so courierPhone need not be nested inside
    // courierPhoneLayout for its own lookup to succeed.
    android.widget.LinearLayout courierPhoneLayout = ViewBindings.findChildViewById(rootView, R.id.courierPhoneLayout);
    if (courierPhoneLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.courierPhoneLayout));
    }
    android.widget.TextView courierPhone = ViewBindings.findChildViewById(rootView, R.id.courierPhone);
    if (courierPhone == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.courierPhone));
    }
    android.widget.ImageView courierDeafMute = ViewBindings.findChildViewById(rootView, R.id.courierDeafMute);
    if (courierDeafMute == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.courierDeafMute));
    }
    android.widget.ImageView courierActionButton = ViewBindings.findChildViewById(rootView, R.id.courierActionButton);
    if (courierActionButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.courierActionButton));
    }
    android.widget.TextView courierVehicleNumber = ViewBindings.findChildViewById(rootView, R.id.courierVehicleNumber);
    if (courierVehicleNumber == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.courierVehicleNumber));
    }
    android.widget.TextView courierTipsAndRate = ViewBindings.findChildViewById(rootView, R.id.courierTipsAndRate);
    if (courierTipsAndRate == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.courierTipsAndRate));
    }
    // The next four lookups are all TextViews. A view of another class at any of these ids fails
    // at assignment with ClassCastException, before its null check runs.
    android.widget.TextView courierNotAssignedLabel = ViewBindings.findChildViewById(rootView, R.id.courierNotAssignedLabel);
    if (courierNotAssignedLabel == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.courierNotAssignedLabel));
    }
    android.widget.TextView willAssignCourierLabel = ViewBindings.findChildViewById(rootView, R.id.willAssignCourierLabel);
    if (willAssignCourierLabel == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.willAssignCourierLabel));
    }
    android.widget.TextView courierAssignmentPrecision = ViewBindings.findChildViewById(rootView, R.id.courierAssignmentPrecision);
    if (courierAssignmentPrecision == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.courierAssignmentPrecision));
    }
    android.widget.TextView foundCouriersLabel = ViewBindings.findChildViewById(rootView, R.id.foundCouriersLabel);
    if (foundCouriersLabel == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.foundCouriersLabel));
    }
    // Last lookup; reaching the constructor means all sixteen children were found.
    android.widget.LinearLayout courierAssignmentPhotosLayout = ViewBindings.findChildViewById(rootView, R.id.courierAssignmentPhotosLayout);
    if (courierAssignmentPhotosLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.courierAssignmentPhotosLayout));
    }
    // The root is cast to LinearLayout only after every child lookup, so a missing child is
    // reported in preference to a wrong root class.
    return new OrderDetailsCourierInfoBinding((android.widget.LinearLayout) rootView, courierImage, courierName, courierLabelLayout, courierLabelText, selfEmployedBadge, courierPhoneLayout, courierPhone, courierDeafMute, courierActionButton, courierVehicleNumber, courierTipsAndRate, courierNotAssignedLabel, willAssignCourierLabel, courierAssignmentPrecision, foundCouriersLabel, courierAssignmentPhotosLayout);
  }
}
