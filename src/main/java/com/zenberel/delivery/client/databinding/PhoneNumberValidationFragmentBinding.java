/*
 * Gives typed access to the phone-number validation layout: a LinearLayout root plus nine views.
 * These include a back image, a subtitle, a code input layout, a VerificationCodeView, hint and
 * status texts, a resend button and a progress bar. inflate builds the tree and passes its root to
 * bind. bind fetches each child by id and feeds them, in constructor order, to the private
 * constructor. Unlike bindings that keep the root in a private field, here the root is the public
 * field root, which getRoot also returns.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zenberel.delivery.client.R;
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation.VerificationCodeView;
import ru.mibetec.base.ui.views.CustomTextInputLayout;

/** Binds res/layout/phone_number_validation_fragment.xml. */
public final class PhoneNumberValidationFragmentBinding implements ViewBinding {
  /**
   * The same object getRoot returns. It is public, so callers can also read it directly.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final CustomTextInputLayout codeInputLayout;

  @NonNull
  public final VerificationCodeView verificationCodeView;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final Button resendButton;

  @NonNull
  public final ProgressBar progressBar;

  private PhoneNumberValidationFragmentBinding(@NonNull LinearLayout root, @NonNull ImageView backButton, @NonNull ImageView imageView, @NonNull TextView subtitleText, @NonNull CustomTextInputLayout codeInputLayout, @NonNull VerificationCodeView verificationCodeView, @NonNull TextView hintText, @NonNull TextView statusText, @NonNull Button resendButton, @NonNull ProgressBar progressBar) {
    this.root = root;
    this.backButton = backButton;
    this.imageView = imageView;
    this.subtitleText = subtitleText;
    this.codeInputLayout = codeInputLayout;
    this.verificationCodeView = verificationCodeView;
    this.hintText = hintText;
    this.statusText = statusText;
    this.resendButton = resendButton;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PhoneNumberValidationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself, which bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.phone_number_validation_fragment, parent, false);
    // With attachToParent true, the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Each view is looked up by its id; a layout without one of them throws NullPointerException. */
  @NonNull
  public static PhoneNumberValidationFragmentBinding bind(@NonNull View rootView) {
    // findViewById also checks rootView itself. Each result takes its type from the matching
    // constructor parameter through generic inference, so a view of the wrong class fails with
    // ClassCastException. A missing view gives a requireNonNull message that is the bare field
    // name, e.g. statusText, not a resource name. Arguments are evaluated left to right: the root
    // cast runs first, then the first missing id in this order throws.
    return new PhoneNumberValidationFragmentBinding((LinearLayout) rootView,
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.backButton), "backButton"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.imageView), "imageView"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.subtitleText), "subtitleText"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.codeInputLayout), "codeInputLayout"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.verificationCodeView), "verificationCodeView"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.hintText), "hintText"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.statusText), "statusText"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.resendButton), "resendButton"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.progressBar), "progressBar"));
  }
}
