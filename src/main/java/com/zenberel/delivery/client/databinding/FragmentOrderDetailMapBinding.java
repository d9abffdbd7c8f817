/*
 * Holds typed references to a FrameLayout root and the eleven views found inside it: TextViews, a
 * LinearLayout, a Button, a plain View, ImageViews, a MessagesButton, a BottomPanel and a
 * ShadowView. Both inflate overloads end in bind. bind looks up the ids one by one in declaration
 * order and throws on the first one that is absent. Only then does it call the private
 * constructor, so every public field of a returned holder is non-null.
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

/** Binds res/layout/fragment_order_detail_map.xml: the map, its buttons and the bottom panel that holds the order details. */
public final class FragmentOrderDetailMapBinding implements ViewBinding {
  /**
   * Private, and returned as it is by getRoot. bind sets it from the rootView argument after
   * casting.
   */
  @NonNull
  private final android.widget.FrameLayout rootView;

  /**
   * Declared as TextView, so the view at this id must be a TextView or a subclass, such as Button.
   */
  @NonNull
  public final android.widget.TextView mapRefreshedInfoButton;

  @NonNull
  public final android.widget.LinearLayout helloPopup;

  @NonNull
  public final android.widget.TextView body;

  @NonNull
  public final android.widget.Button helloPopupButton;

  /**
   * A plain View, so any view class at R.id.popupTail satisfies bind.
   */
  @NonNull
  public final android.view.View popupTail;

  /**
   * MessagesButton is a custom view class. bind's generic lookup casts to it and fails with
   * ClassCastException for any other class.
   */
  @NonNull
  public final ru.mibetec.base.ui.views.MessagesButton detailsFabChat;

  @NonNull
  public final android.widget.ImageView detailsFabOpenGoogleMaps;

  @NonNull
  public final android.widget.ImageView detailsFabSavePdf;

  @NonNull
  public final android.widget.ImageView routeCourierButton;

  /**
   * BottomPanel is the same custom class used in
   * FragmentOneDeliveryAddressMessageBottomSheetBinding.
   */
  @NonNull
  public final ru.mibetec.base.ui.bottom_panel.BottomPanel detailsBottomPanel;

  /**
   * ShadowView is a custom view class, and bind demands it under R.id.bottomPanelTopBlock.
   */
  @NonNull
  public final ru.mibetec.base.ui.views.ShadowView bottomPanelTopBlock;

  private FragmentOrderDetailMapBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.TextView mapRefreshedInfoButton, @NonNull android.widget.LinearLayout helloPopup, @NonNull android.widget.TextView body, @NonNull android.widget.Button helloPopupButton, @NonNull android.view.View popupTail, @NonNull ru.mibetec.base.ui.views.MessagesButton detailsFabChat, @NonNull android.widget.ImageView detailsFabOpenGoogleMaps, @NonNull android.widget.ImageView detailsFabSavePdf, @NonNull android.widget.ImageView routeCourierButton, @NonNull ru.mibetec.base.ui.bottom_panel.BottomPanel detailsBottomPanel, @NonNull ru.mibetec.base.ui.views.ShadowView bottomPanelTopBlock) {
    this.rootView = rootView;
    this.mapRefreshedInfoButton = mapRefreshedInfoButton;
    this.helloPopup = helloPopup;
    this.body = body;
    this.helloPopupButton = helloPopupButton;
    this.popupTail = popupTail;
    this.detailsFabChat = detailsFabChat;
    this.detailsFabOpenGoogleMaps = detailsFabOpenGoogleMaps;
    this.detailsFabSavePdf = detailsFabSavePdf;
    this.routeCourierButton = routeCourierButton;
    this.detailsBottomPanel = detailsBottomPanel;
    this.bottomPanelTopBlock = bottomPanelTopBlock;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderDetailMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDetailMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return this layout's root, which is what bind must receive.
    View root = inflater.inflate(R.layout.fragment_order_detail_map, parent, false);
    if (attachToParent) {
      // Reached only when attaching is requested, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Each view is looked up by its id; a layout without one of them throws NullPointerException. */
  @NonNull
  public static FragmentOrderDetailMapBinding bind(@NonNull View rootView) {
    // findChildViewById walks the children of rootView and their subtrees but skips rootView
    // itself. These ids may therefore sit at any depth, and their nesting is not checked.
    android.widget.TextView mapRefreshedInfoButton = ViewBindings.findChildViewById(rootView, R.id.mapRefreshedInfoButton);
    if (mapRefreshedInfoButton == null) {
      // getResourceName yields the id in package:type/entry form, for example ending in
      // id/mapRefreshedInfoButton, which names the absent view in the message.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.mapRefreshedInfoButton));
    }
    android.widget.LinearLayout helloPopup = ViewBindings.findChildViewById(rootView, R.id.helloPopup);
    if (helloPopup == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.helloPopup));
    }
    // The order of lookups decides which view the error names. If both body and popupTail are
    // absent, the exception names body because it is checked first.
    android.widget.TextView body = ViewBindings.findChildViewById(rootView, R.id.body);
    if (body == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.body));
    }
    android.widget.Button helloPopupButton = ViewBindings.findChildViewById(rootView, R.id.helloPopupButton);
    if (helloPopupButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.helloPopupButton));
    }
    android.view.View popupTail = ViewBindings.findChildViewById(rootView, R.id.popupTail);
    if (popupTail == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.popupTail));
    }
    ru.mibetec.base.ui.views.MessagesButton detailsFabChat = ViewBindings.findChildViewById(rootView, R.id.detailsFabChat);
    if (detailsFabChat == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.detailsFabChat));
    }
    android.widget.ImageView detailsFabOpenGoogleMaps = ViewBindings.findChildViewById(rootView, R.id.detailsFabOpenGoogleMaps);
    if (detailsFabOpenGoogleMaps == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.detailsFabOpenGoogleMaps));
    }
    android.widget.ImageView detailsFabSavePdf = ViewBindings.findChildViewById(rootView, R.id.detailsFabSavePdf);
    if (detailsFabSavePdf == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.detailsFabSavePdf));
    }
    android.widget.ImageView routeCourierButton = ViewBindings.findChildViewById(rootView, R.id.routeCourierButton);
    if (routeCourierButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.routeCourierButton));
    }
    // As with every check here, a view that is present under the id but of a different class
    // passes the null test and then fails on the generic cast with ClassCastException.
    ru.mibetec.base.ui.bottom_panel.BottomPanel detailsBottomPanel = ViewBindings.findChildViewById(rootView, R.id.detailsBottomPanel);
    if (detailsBottomPanel == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.detailsBottomPanel));
    }
    ru.mibetec.base.ui.views.ShadowView bottomPanelTopBlock = ViewBindings.findChildViewById(rootView, R.id.bottomPanelTopBlock);
    if (bottomPanelTopBlock == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bottomPanelTopBlock));
    }
    // Arguments follow the constructor's parameter order, and the root cast is the last point that
    // can fail.
    return new FragmentOrderDetailMapBinding((android.widget.FrameLayout) rootView, mapRefreshedInfoButton, helloPopup, body, helloPopupButton, popupTail, detailsFabChat, detailsFabOpenGoogleMaps, detailsFabSavePdf, routeCourierButton, detailsBottomPanel, bottomPanelTopBlock);
  }
}
