/*
 * Gives typed access to the eleven views of the white-label signature screen. Either inflate
 * overload builds the layout and passes its root to bind. bind finds the ten child views by id,
 * stops at the first one that is missing, and wraps them with the root in one instance. The
 * screen's code then reads the title, message, input layout and edit text, hint and example views,
 * button and progress bar through the public fields, and the root through getRoot.
 */
package ru.mibetec.client.ui.white_label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/** Binds res/layout/fragment_white_label_signature.xml. */
public final class FragmentWhiteLabelSignatureBinding implements ViewBinding {
  /**
   * The inflated root itself: bind casts it rather than looking it up by id, and getRoot returns
   * it.
   */
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.LinearLayout viewParent;

  @NonNull
  public final android.widget.TextView signatureTitle;

  @NonNull
  public final android.widget.TextView signatureMessage;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout signatureInputLayout;

  /**
   * Typed as the project's BaseEditText, so whatever view carries white_label_edit_text is cast to
   * that type during bind; a view of an unrelated type fails there with ClassCastException.
   */
  @NonNull
  public final ru.mibetec.base.ui.base.BaseEditText whiteLabelEditText;

  @NonNull
  public final android.widget.TextView signatureHintMessage;

  @NonNull
  public final android.widget.TextView messageExampleTextView;

  @NonNull
  public final android.widget.ImageView messageExampleImageView;

  @NonNull
  public final android.widget.Button signatureButton;

  @NonNull
  public final android.widget.ProgressBar progress;

  /**
   * Private; bind is its only caller, and bind passes each view only after that view's null check.
   */
  private FragmentWhiteLabelSignatureBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.LinearLayout viewParent, @NonNull android.widget.TextView signatureTitle, @NonNull android.widget.TextView signatureMessage, @NonNull com.google.android.material.textfield.TextInputLayout signatureInputLayout, @NonNull ru.mibetec.base.ui.base.BaseEditText whiteLabelEditText, @NonNull android.widget.TextView signatureHintMessage, @NonNull android.widget.TextView messageExampleTextView, @NonNull android.widget.ImageView messageExampleImageView, @NonNull android.widget.Button signatureButton, @NonNull android.widget.ProgressBar progress) {
    this.rootView = rootView;
    this.viewParent = viewParent;
    this.signatureTitle = signatureTitle;
    this.signatureMessage = signatureMessage;
    this.signatureInputLayout = signatureInputLayout;
    this.whiteLabelEditText = whiteLabelEditText;
    this.signatureHintMessage = signatureHintMessage;
    this.messageExampleTextView = messageExampleTextView;
    this.messageExampleImageView = messageExampleImageView;
    this.signatureButton = signatureButton;
    this.progress = progress;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root gets no layout parameters from a container and is not
   * attached, so the caller must add it where it belongs.
   */
  @NonNull
  public static FragmentWhiteLabelSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWhiteLabelSignatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view by itself; parent, if given, only supplies layout
    // parameters for the root.
    View root = inflater.inflate(R.layout.fragment_white_label_signature, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException; the single-argument inflate passes false and so skips this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Each view is looked up by its id; a layout without one of them throws NullPointerException. */
  @NonNull
  public static FragmentWhiteLabelSignatureBinding bind(@NonNull View rootView) {
    // Lookups run in this fixed order, and each throws as soon as its view is missing, so if both
    // view_parent and progress are absent the message names only view_parent.
    android.widget.LinearLayout viewParent = ViewBindings.findChildViewById(rootView, R.id.view_parent);
    if (viewParent == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.view_parent));
    }
    android.widget.TextView signatureTitle = ViewBindings.findChildViewById(rootView, R.id.signature_title);
    if (signatureTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.signature_title));
    }
    android.widget.TextView signatureMessage = ViewBindings.findChildViewById(rootView, R.id.signature_message);
    if (signatureMessage == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.signature_message));
    }
    com.google.android.material.textfield.TextInputLayout signatureInputLayout = ViewBindings.findChildViewById(rootView, R.id.signature_input_layout);
    if (signatureInputLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.signature_input_layout));
    }
    ru.mibetec.base.ui.base.BaseEditText whiteLabelEditText = ViewBindings.findChildViewById(rootView, R.id.white_label_edit_text);
    if (whiteLabelEditText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.white_label_edit_text));
    }
    android.widget.TextView signatureHintMessage = ViewBindings.findChildViewById(rootView, R.id.signature_hint_message);
    if (signatureHintMessage == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.signature_hint_message));
    }
    android.widget.TextView messageExampleTextView = ViewBindings.findChildViewById(rootView, R.id.message_example_text_view);
    if (messageExampleTextView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.message_example_text_view));
    }
    android.widget.ImageView messageExampleImageView = ViewBindings.findChildViewById(rootView, R.id.message_example_image_view);
    if (messageExampleImageView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.message_example_image_view));
    }
    android.widget.Button signatureButton = ViewBindings.findChildViewById(rootView, R.id.signature_button);
    if (signatureButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.signature_button));
    }
    android.widget.ProgressBar progress = ViewBindings.findChildViewById(rootView, R.id.progress);
    if (progress == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progress));
    }
    // The root must be a FrameLayout; any other root type throws ClassCastException here, after
    // all ten lookups have passed.
    return new FragmentWhiteLabelSignatureBinding((android.widget.FrameLayout) rootView, viewParent, signatureTitle, signatureMessage, signatureInputLayout, whiteLabelEditText, signatureHintMessage, messageExampleTextView, messageExampleImageView, signatureButton, progress);
  }
}
