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
  @NonNull
  private final android.widget.FrameLayout rootView;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOneDeliveryAddressMessageBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_one_delivery_address_message_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Each view is looked up by its id; a layout without one of them throws NullPointerException. */
  @NonNull
  public static FragmentOneDeliveryAddressMessageBottomSheetBinding bind(@NonNull View rootView) {
    int[] ids = {R.id.one_delivery_address_message_container, R.id.one_delivery_address_message_title, R.id.one_delivery_address_message_text, R.id.one_delivery_address_message_confirm_button};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
      }
    }
    return new FragmentOneDeliveryAddressMessageBottomSheetBinding((android.widget.FrameLayout) rootView, (ru.mibetec.base.ui.bottom_panel.BottomPanel) views[0], (android.widget.TextView) views[1], (android.widget.TextView) views[2], (android.widget.Button) views[3]);
  }
}
