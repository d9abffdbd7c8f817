/*
 * Binds the twenty-one child views of fragment_order_cancel under a FrameLayout root: scrolling
 * content with a title and body, a block of courier details, a RadioGroup, a Material comment
 * field, two buttons and a progress bar. Both inflate overloads pass their tree to bind, which
 * looks up each child by id in field order, throws NullPointerException naming the first one
 * missing, and casts the root. Widget types are written fully qualified instead of imported, so
 * each field's declared type shows where it comes from.
 */
package ru.mibetec.client.ui.cancel_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/** Binds res/layout/fragment_order_cancel.xml. */
public final class FragmentOrderCancelBinding implements ViewBinding {
  /**
   * The one FrameLayout in this binding, and its root; getRoot returns it typed as FrameLayout.
   */
  @NonNull
  private final android.widget.FrameLayout rootView;

  /**
   * A plain ScrollView, unlike the NestedScrollView in the app report binding.
   */
  @NonNull
  public final android.widget.ScrollView scrollView;

  @NonNull
  public final android.widget.LinearLayout content;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView bodyTextView;

  /**
   * The courier fields are found by id anywhere in the tree, so each one stays valid even if the
   * layout moves it in or out of this group.
   */
  @NonNull
  public final android.widget.LinearLayout courierInfoLayout;

  @NonNull
  public final android.widget.ImageView imageView;

  @NonNull
  public final android.widget.TextView courierName;

  /**
   * An ImageView, so the binding offers no text for it, only image and visibility calls.
   */
  @NonNull
  public final android.widget.ImageView courierDeafMute;

  @NonNull
  public final android.widget.TextView courierRating;

  @NonNull
  public final android.widget.TextView courierCar;

  /**
   * A TextView like the courier counts below it, not a separate badge widget type.
   */
  @NonNull
  public final android.widget.TextView selfEmployedBadge;

  @NonNull
  public final android.widget.TextView courierOrdersCount;

  @NonNull
  public final android.widget.TextView courierFeedbackCount;

  /**
   * A separate LinearLayout from courierInfoLayout, so each group can be reached on its own.
   */
  @NonNull
  public final android.widget.LinearLayout courierBadgeLayout;

  /**
   * Typed RadioGroup, so callers get its selection methods directly from this field.
   */
  @NonNull
  public final android.widget.RadioGroup reasonsLayout;

  /**
   * commentInputLayout and inputComment are two fields: the Material TextInputLayout and the
   * BaseEditText found under input_comment. Each has its own id and lookup, so getting one does
   * not depend on the other.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout commentInputLayout;

  @NonNull
  public final ru.mibetec.base.ui.base.BaseEditText inputComment;

  /**
   * The group holding the buttons is bound too, apart from okButton and cancelActionButton
   * themselves.
   */
  @NonNull
  public final android.widget.LinearLayout buttons;

  @NonNull
  public final android.widget.Button okButton;

  @NonNull
  public final android.widget.Button cancelActionButton;

  /**
   * Bound apart from both buttons, so showing it and hiding them is left to the caller.
   */
  @NonNull
  public final android.widget.ProgressBar progressBar;

  /**
   * Private, so bind is the only path to an instance. Most parameters share a type with a
   * neighbour (eight TextViews, four LinearLayouts), so two swapped arguments still compile; keep
   * this order and the call at the end of bind in step.
   */
  private FragmentOrderCancelBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.ScrollView scrollView, @NonNull android.widget.LinearLayout content, @NonNull android.widget.TextView title, @NonNull android.widget.TextView bodyTextView, @NonNull android.widget.LinearLayout courierInfoLayout, @NonNull android.widget.ImageView imageView, @NonNull android.widget.TextView courierName, @NonNull android.widget.ImageView courierDeafMute, @NonNull android.widget.TextView courierRating, @NonNull android.widget.TextView courierCar, @NonNull android.widget.TextView selfEmployedBadge, @NonNull android.widget.TextView courierOrdersCount, @NonNull android.widget.TextView courierFeedbackCount, @NonNull android.widget.LinearLayout courierBadgeLayout, @NonNull android.widget.RadioGroup reasonsLayout, @NonNull com.google.android.material.textfield.TextInputLayout commentInputLayout, @NonNull ru.mibetec.base.ui.base.BaseEditText inputComment, @NonNull android.widget.LinearLayout buttons, @NonNull android.widget.Button okButton, @NonNull android.widget.Button cancelActionButton, @NonNull android.widget.ProgressBar progressBar) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.content = content;
    this.title = title;
    this.bodyTextView = bodyTextView;
    this.courierInfoLayout = courierInfoLayout;
    this.imageView = imageView;
    this.courierName = courierName;
    this.courierDeafMute = courierDeafMute;
    this.courierRating = courierRating;
    this.courierCar = courierCar;
    this.selfEmployedBadge = selfEmployedBadge;
    this.courierOrdersCount = courierOrdersCount;
    this.courierFeedbackCount = courierFeedbackCount;
    this.courierBadgeLayout = courierBadgeLayout;
    this.reasonsLayout = reasonsLayout;
    this.commentInputLayout = commentInputLayout;
    this.inputComment = inputComment;
    this.buttons = buttons;
    this.okButton = okButton;
    this.cancelActionButton = cancelActionButton;
    this.progressBar = progressBar;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root's layout_ attributes get no LayoutParams; attachToParent false keeps
   * this call away from addView.
   */
  @NonNull
  public static FragmentOrderCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderCancelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, which would then return the parent; passing the
    // parent still lets it build the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_order_cancel, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Each view is looked up by its id; a layout without one of them throws NullPointerException. */
  @NonNull
  public static FragmentOrderCancelBinding bind(@NonNull View rootView) {
    // findChildViewById searches below rootView, not rootView itself, and gives null when no
    // descendant has the id.
    android.widget.ScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scroll_view);
    if (scrollView == null) {
      // getResourceName turns the integer id into its package:id/scroll_view style name for the
      // message. Lookups run in field order, so if both content and title were missing, only
      // content would be reported.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.scroll_view));
    }
    android.widget.LinearLayout content = ViewBindings.findChildViewById(rootView, R.id.content);
    if (content == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.content));
    }
    android.widget.TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
    if (title == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title));
    }
    android.widget.TextView bodyTextView = ViewBindings.findChildViewById(rootView, R.id.body_text_view);
    if (bodyTextView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.body_text_view));
    }
    android.widget.LinearLayout courierInfoLayout = ViewBindings.findChildViewById(rootView, R.id.courier_info_layout);
    if (courierInfoLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.courier_info_layout));
    }
    android.widget.ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.image_view);
    if (imageView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.image_view));
    }
    android.widget.TextView courierName = ViewBindings.findChildViewById(rootView, R.id.courier_name);
    if (courierName == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.courier_name));
    }
    android.widget.ImageView courierDeafMute = ViewBindings.findChildViewById(rootView, R.id.courier_deaf_mute);
    if (courierDeafMute == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.courier_deaf_mute));
    }
    android.widget.TextView courierRating = ViewBindings.findChildViewById(rootView, R.id.courier_rating);
    if (courierRating == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.courier_rating));
    }
    android.widget.TextView courierCar = ViewBindings.findChildViewById(rootView, R.id.courier_car);
    if (courierCar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.courier_car));
    }
    android.widget.TextView selfEmployedBadge = ViewBindings.findChildViewById(rootView, R.id.self_employed_badge);
    if (selfEmployedBadge == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.self_employed_badge));
    }
    android.widget.TextView courierOrdersCount = ViewBindings.findChildViewById(rootView, R.id.courier_orders_count);
    if (courierOrdersCount == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.courier_orders_count));
    }
    android.widget.TextView courierFeedbackCount = ViewBindings.findChildViewById(rootView, R.id.courier_feedback_count);
    if (courierFeedbackCount == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.courier_feedback_count));
    }
    android.widget.LinearLayout courierBadgeLayout = ViewBindings.findChildViewById(rootView, R.id.courier_badge_layout);
    if (courierBadgeLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.courier_badge_layout));
    }
    android.widget.RadioGroup reasonsLayout = ViewBindings.findChildViewById(rootView, R.id.reasons_layout);
    if (reasonsLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.reasons_layout));
    }
    // The declared type comes from the variable, so the view under comment_input_layout must be a
    // TextInputLayout or a subclass, or the assignment throws ClassCastException.
    com.google.android.material.textfield.TextInputLayout commentInputLayout = ViewBindings.findChildViewById(rootView, R.id.comment_input_layout);
    if (commentInputLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.comment_input_layout));
    }
    // Typed as the app's own BaseEditText, so a plain EditText under input_comment fails the same
    // cast.
    ru.mibetec.base.ui.base.BaseEditText inputComment = ViewBindings.findChildViewById(rootView, R.id.input_comment);
    if (inputComment == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.input_comment));
    }
    android.widget.LinearLayout buttons = ViewBindings.findChildViewById(rootView, R.id.buttons);
    if (buttons == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.buttons));
    }
    android.widget.Button okButton = ViewBindings.findChildViewById(rootView, R.id.ok_button);
    if (okButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ok_button));
    }
    android.widget.Button cancelActionButton = ViewBindings.findChildViewById(rootView, R.id.cancel_action_button);
    if (cancelActionButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cancel_action_button));
    }
    // This id, progress_bar, is also used in the card-binding explanation layout; each lookup
    // searches only its own tree, so the two do not clash.
    android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
    if (progressBar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progress_bar));
    }
    // The root cast runs only after all twenty-one lookups pass, so a tree missing a view throws
    // NullPointerException before a non-FrameLayout root could throw ClassCastException.
    return new FragmentOrderCancelBinding((android.widget.FrameLayout) rootView, scrollView, content, title, bodyTextView, courierInfoLayout, imageView, courierName, courierDeafMute, courierRating, courierCar, selfEmployedBadge, courierOrdersCount, courierFeedbackCount, courierBadgeLayout, reasonsLayout, commentInputLayout, inputComment, buttons, okButton, cancelActionButton, progressBar);
  }
}
