/*
 * Gives typed fields for the phone-confirmation step of registration. These are a LinearLayout
 * root, title and body texts, a code input layout and a VerificationCodeView, a send-again text
 * with a resend button, and a fab icon with its progress bar. The three-argument inflate builds
 * the tree and calls bind, which resolves the eight children and passes them with the root to the
 * private constructor. Callers holding an already inflated view can call bind directly, as long as
 * its root is a LinearLayout containing all eight ids.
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

/** Binds res/layout/registration_step_phone_confirmation_fragment.xml. */
public final class RegistrationStepPhoneConfirmationFragmentBinding implements ViewBinding {
  /**
   * Public root, also returned by getRoot.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final CustomTextInputLayout codeInputLayout;

  @NonNull
  public final VerificationCodeView verificationCodeView;

  @NonNull
  public final TextView sendAgainText;

  @NonNull
  public final Button resendButton;

  @NonNull
  public final ImageView fabIcon;

  @NonNull
  public final ProgressBar fabProgress;

  private RegistrationStepPhoneConfirmationFragmentBinding(@NonNull LinearLayout root, @NonNull TextView titleText, @NonNull TextView bodyText, @NonNull CustomTextInputLayout codeInputLayout, @NonNull VerificationCodeView verificationCodeView, @NonNull TextView sendAgainText, @NonNull Button resendButton, @NonNull ImageView fabIcon, @NonNull ProgressBar fabProgress) {
    this.root = root;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.codeInputLayout = codeInputLayout;
    this.verificationCodeView = verificationCodeView;
    this.sendAgainText = sendAgainText;
    this.resendButton = resendButton;
    this.fabIcon = fabIcon;
    this.fabProgress = fabProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RegistrationStepPhoneConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.registration_step_phone_confirmation_fragment, parent, false);
    // attachToParent true requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Each view is looked up by its id; a layout without one of them throws NullPointerException. */
  @NonNull
  public static RegistrationStepPhoneConfirmationFragmentBinding bind(@NonNull View rootView) {
    // Each lookup result is cast to its parameter type. For example, the view with id fabIcon must
    // be an ImageView, or a ClassCastException is thrown. A null result gives a
    // NullPointerException whose message is the field name, and the first missing id in argument
    // order is the one reported.
    return new RegistrationStepPhoneConfirmationFragmentBinding((LinearLayout) rootView,
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.titleText), "titleText"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.bodyText), "bodyText"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.codeInputLayout), "codeInputLayout"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.verificationCodeView), "verificationCodeView"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.sendAgainText), "sendAgainText"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.resendButton), "resendButton"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.fabIcon), "fabIcon"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.fabProgress), "fabProgress"));
  }
}
