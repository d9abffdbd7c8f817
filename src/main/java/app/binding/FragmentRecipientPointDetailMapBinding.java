/*
 * Holds direct references to the views of the recipient point detail map screen, so callers reach
 * them without repeated id lookups. A caller either inflates the layout through one of the inflate
 * overloads, which both end in bind, or passes an already inflated root straight to bind. bind
 * resolves each view by id below the root and stops at the first one it cannot find. Only then
 * does it build the object, so any binding that exists holds every view. The fields are final and
 * set once in the private constructor, and nothing here changes them afterwards.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/** Binds res/layout/fragment_recipient_point_detail_map.xml. */
public final class FragmentRecipientPointDetailMapBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and reached only through getRoot.
   */
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.FrameLayout mapContainer;

  @NonNull
  public final android.widget.ImageButton backButton;

  @NonNull
  public final android.widget.LinearLayout helloPopup;

  @NonNull
  public final android.widget.TextView helloText;

  @NonNull
  public final android.widget.ImageButton helloCloseButton;

  @NonNull
  public final android.view.View popupTail;

  @NonNull
  public final android.widget.ImageView routeCourierButton;

  @NonNull
  public final ru.mibetec.base.ui.views.ShadowView shadowView;

  @NonNull
  public final ru.mibetec.base.ui.bottom_panel.BottomPanel detailsBottomPanel;

  @NonNull
  public final android.widget.FrameLayout fragmentContainer;

  /**
   * Private, so a binding is built only by bind after every lookup has succeeded; the arguments
   * are stored as given, with no checks of their own.
   */
  private FragmentRecipientPointDetailMapBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.FrameLayout mapContainer, @NonNull android.widget.ImageButton backButton, @NonNull android.widget.LinearLayout helloPopup, @NonNull android.widget.TextView helloText, @NonNull android.widget.ImageButton helloCloseButton, @NonNull android.view.View popupTail, @NonNull android.widget.ImageView routeCourierButton, @NonNull ru.mibetec.base.ui.views.ShadowView shadowView, @NonNull ru.mibetec.base.ui.bottom_panel.BottomPanel detailsBottomPanel, @NonNull android.widget.FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.mapContainer = mapContainer;
    this.backButton = backButton;
    this.helloPopup = helloPopup;
    this.helloText = helloText;
    this.helloCloseButton = helloCloseButton;
    this.popupTail = popupTail;
    this.routeCourierButton = routeCourierButton;
    this.shadowView = shadowView;
    this.detailsBottomPanel = detailsBottomPanel;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecipientPointDetailMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so the layout
    // attributes on the XML root are dropped until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecipientPointDetailMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params matching its type; with attach
    // false, the return value is the inflated root rather than the parent, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_recipient_point_detail_map, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException, so
    // callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing, the root is already in the parent when
    // the exception is thrown.
    return bind(root);
  }

  /** Each view is looked up by its id; a layout without one of them throws NullPointerException. */
  @NonNull
  public static FragmentRecipientPointDetailMapBinding bind(@NonNull View rootView) {
    // findChildViewById searches the root's descendants, not the root itself, and returns null
    // when the id is absent. Lookups run in field order, so with both mapContainer and back_button
    // missing, only mapContainer is reported.
    android.widget.FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, R.id.mapContainer);
    if (mapContainer == null) {
      // getResourceName turns the numeric id into its package:type/name form, so the message names
      // the missing view instead of a bare integer.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.mapContainer));
    }
    android.widget.ImageButton backButton = ViewBindings.findChildViewById(rootView, R.id.back_button);
    if (backButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.back_button));
    }
    android.widget.LinearLayout helloPopup = ViewBindings.findChildViewById(rootView, R.id.hello_popup);
    if (helloPopup == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.hello_popup));
    }
    android.widget.TextView helloText = ViewBindings.findChildViewById(rootView, R.id.hello_text);
    if (helloText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.hello_text));
    }
    android.widget.ImageButton helloCloseButton = ViewBindings.findChildViewById(rootView, R.id.hello_close_button);
    if (helloCloseButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.hello_close_button));
    }
    android.view.View popupTail = ViewBindings.findChildViewById(rootView, R.id.popup_tail);
    if (popupTail == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.popup_tail));
    }
    android.widget.ImageView routeCourierButton = ViewBindings.findChildViewById(rootView, R.id.route_courier_button);
    if (routeCourierButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.route_courier_button));
    }
    ru.mibetec.base.ui.views.ShadowView shadowView = ViewBindings.findChildViewById(rootView, R.id.shadow_view);
    if (shadowView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.shadow_view));
    }
    ru.mibetec.base.ui.bottom_panel.BottomPanel detailsBottomPanel = ViewBindings.findChildViewById(rootView, R.id.details_bottom_panel);
    if (detailsBottomPanel == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.details_bottom_panel));
    }
    android.widget.FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, R.id.fragmentContainer);
    if (fragmentContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.fragmentContainer));
    }
    // The cast expects the layout's root to be a FrameLayout; any other root type fails here with
    // ClassCastException, after all lookups have passed.
    return new FragmentRecipientPointDetailMapBinding((android.widget.FrameLayout) rootView, mapContainer, backButton, helloPopup, helloText, helloCloseButton, popupTail, routeCourierButton, shadowView, detailsBottomPanel, fragmentContainer);
  }
}
