/*
 * Holds the views of the SMS code prompt screen: a toolbar, a title and subtitle, a code input
 * with its verification code view, a resend text, and a submit button made of an image and a
 * progress bar. inflate inflates the layout, attaches it only when asked, then hands the root to
 * bind, which fetches every view inside one constructor call. Lookups here use findViewById, which
 * also checks the root view itself, not only its descendants.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.zenberel.delivery.client.R;
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation.VerificationCodeView;
import ru.mibetec.base.ui.views.CustomTextInputLayout;

/** Binds res/layout/fragment_sms_code_prompt.xml. */
public final class FragmentSmsCodePromptBinding implements ViewBinding {
  /**
   * The same object getRoot returns, also exposed directly as a field.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final CustomTextInputLayout codeInputLayout;

  @NonNull
  public final VerificationCodeView verificationCodeView;

  @NonNull
  public final TextView resendView;

  /**
   * submitButton is a FrameLayout, not a Button; its image and progress bar are bound as separate
   * fields.
   */
  @NonNull
  public final FrameLayout submitButton;

  @NonNull
  public final ImageView fabImageView;

  @NonNull
  public final ProgressBar fabProgressBar;

  private FragmentSmsCodePromptBinding(@NonNull LinearLayout root, @NonNull Toolbar toolbar, @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull CustomTextInputLayout codeInputLayout, @NonNull VerificationCodeView verificationCodeView, @NonNull TextView resendView, @NonNull FrameLayout submitButton, @NonNull ImageView fabImageView, @NonNull ProgressBar fabProgressBar) {
    this.root = root;
    this.toolbar = toolbar;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.codeInputLayout = codeInputLayout;
    this.verificationCodeView = verificationCodeView;
    this.resendView = resendView;
    this.submitButton = submitButton;
    this.fabImageView = fabImageView;
    this.fabProgressBar = fabProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * There is no single-argument overload. The parent may be null only when attachToParent is
   * false, since addView would otherwise throw NullPointerException.
   */
  @NonNull
  public static FragmentSmsCodePromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sms_code_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Each view is looked up by its id; a layout without one of them throws NullPointerException. */
  @NonNull
  public static FragmentSmsCodePromptBinding bind(@NonNull View rootView) {
    // Arguments are evaluated left to right: the root cast happens first, then toolbar, titleView
    // and the rest in order. The first null makes requireNonNull throw NullPointerException with
    // only the field name as its message, for example "toolbar". Each findViewById result is typed
    // by inference from the constructor parameter, so a view of the wrong class fails with
    // ClassCastException instead.
    return new FragmentSmsCodePromptBinding((LinearLayout) rootView,
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.toolbar), "toolbar"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.titleView), "titleView"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.subtitleView), "subtitleView"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.codeInputLayout), "codeInputLayout"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.verificationCodeView), "verificationCodeView"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.resendView), "resendView"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.submitButton), "submitButton"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.fabImageView), "fabImageView"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.fabProgressBar), "fabProgressBar"));
  }
}
