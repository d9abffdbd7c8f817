/*
 * Holds a FrameLayout root plus a BottomPanel, two TextViews and a Button from one layout. Either
 * inflate overload creates the tree and passes it to bind. bind checks the four ids one at a time
 * and stops at the first absent one. The holder is built only after all four are found.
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

/** Binds res/layout/fragment_one_delivery_address_message_bottom_sheet.xml. */
public final class FragmentOneDeliveryAddressMessageBottomSheetBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot with its FrameLayout type kept, since the override
   * narrows the View return type of ViewBinding.
   */
  @NonNull
  private final android.widget.FrameLayout rootView;

  /**
   * BottomPanel is a custom view class. bind requires the view under this id to be that class or a
   * subclass.
   */
  @NonNull
  public final ru.mibetec.base.ui.bottom_panel.BottomPanel oneDeliveryAddressMessageContainer;

  @NonNull
  public final android.widget.TextView oneDeliveryAddressMessageTitle;

  @NonNull
  public final android.widget.TextView oneDeliveryAddressMessageText;

  @NonNull
  public final android.widget.Button oneDeliveryAddressMessageConfirmButton;

  private FragmentOneDeliveryAddressMessageBottomSheetBinding(@NonNull android.widget.FrameLayout rootView, @NonNull ru.mibetec.base.ui.bottom_panel.BottomPanel oneDeliveryAddressMessageContainer, @NonNull android.widget.TextView oneDeliveryAddressMessageTitle, @NonNull android.widget.TextView oneDeliveryAddressMessageText, @NonNull android.widget.Button oneDeliveryAddressMessageConfirmButton) {
    this.rootView = rootView;
    this.oneDeliveryAddressMessageContainer = oneDeliveryAddressMessageContainer;
    this.oneDeliveryAddressMessageTitle = oneDeliveryAddressMessageTitle;
    this.oneDeliveryAddressMessageText = oneDeliveryAddressMessageText;
    this.oneDeliveryAddressMessageConfirmButton = oneDeliveryAddressMessageConfirmButton;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOneDeliveryAddressMessageBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOneDeliveryAddressMessageBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root, which is what bind needs. With true,
    // the inflater would return parent instead.
    View root = inflater.inflate(R.layout.fragment_one_delivery_address_message_bottom_sheet, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Each view is looked up by its id; a layout without one of them throws NullPointerException. */
  @NonNull
  public static FragmentOneDeliveryAddressMessageBottomSheetBinding bind(@NonNull View rootView) {
    // ViewBindings.findChildViewById searches the children of rootView and their subtrees, but not
    // rootView itself. An id set only on the root is therefore not found.
    ru.mibetec.base.ui.bottom_panel.BottomPanel oneDeliveryAddressMessageContainer = ViewBindings.findChildViewById(rootView, R.id.one_delivery_address_message_container);
    if (oneDeliveryAddressMessageContainer == null) {
      // Resources.getResourceName gives the id in package:type/entry form, so the message ends
      // with id/one_delivery_address_message_container.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.one_delivery_address_message_container));
    }
    android.widget.TextView oneDeliveryAddressMessageTitle = ViewBindings.findChildViewById(rootView, R.id.one_delivery_address_message_title);
    if (oneDeliveryAddressMessageTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.one_delivery_address_message_title));
    }
    android.widget.TextView oneDeliveryAddressMessageText = ViewBindings.findChildViewById(rootView, R.id.one_delivery_address_message_text);
    if (oneDeliveryAddressMessageText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.one_delivery_address_message_text));
    }
    android.widget.Button oneDeliveryAddressMessageConfirmButton = ViewBindings.findChildViewById(rootView, R.id.one_delivery_address_message_confirm_button);
    if (oneDeliveryAddressMessageConfirmButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.one_delivery_address_message_confirm_button));
    }
    // All four checks have passed by now, so only the root cast can still fail, with a
    // ClassCastException for a root that is not a FrameLayout.
    return new FragmentOneDeliveryAddressMessageBottomSheetBinding((android.widget.FrameLayout) rootView, oneDeliveryAddressMessageContainer, oneDeliveryAddressMessageTitle, oneDeliveryAddressMessageText, oneDeliveryAddressMessageConfirmButton);
  }
}
