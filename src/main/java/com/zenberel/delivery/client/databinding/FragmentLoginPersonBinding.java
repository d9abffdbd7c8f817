/*
 * Holds the views of a form whose root is a LinearLayout: two CustomTextInputLayouts, two
 * FocusAwareEditTexts, an ImageView, a TextView, a FrameLayout, another ImageView and a
 * ProgressBar. inflate builds the tree and calls bind. bind resolves every view by id before a
 * single constructor call fills all final fields, so a returned holder is never partly bound.
 */
package com.zenberel.delivery.client.databinding;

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
import androidx.viewbinding.ViewBinding;
import com.zenberel.delivery.client.R;
import com.zenberel.delivery.client.ui.utils.FocusAwareEditText;
import ru.mibetec.base.ui.views.CustomTextInputLayout;

/** Binds res/layout/fragment_login_person.xml. */
public final class FragmentLoginPersonBinding implements ViewBinding {
  /**
   * This is the same object getRoot returns. bind sets it by casting rootView to LinearLayout.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CustomTextInputLayout phoneLayout;

  /**
   * FocusAwareEditText is an app view class. bind accepts only that class or a subclass under
   * R.id.phoneEditText.
   */
  @NonNull
  public final FocusAwareEditText phoneEditText;

  @NonNull
  public final CustomTextInputLayout passwordLayout;

  @NonNull
  public final FocusAwareEditText passwordEditText;

  @NonNull
  public final ImageView passwordToggle;

  @NonNull
  public final TextView forgotPasswordView;

  /**
   * Typed as FrameLayout, not Button. fabImageView and fabProgressBar are found under their own
   * ids, so each id's presence is checked independently of this one.
   */
  @NonNull
  public final FrameLayout submitButton;

  @NonNull
  public final ImageView fabImageView;

  @NonNull
  public final ProgressBar fabProgressBar;

  private FragmentLoginPersonBinding(@NonNull LinearLayout root, @NonNull CustomTextInputLayout phoneLayout, @NonNull FocusAwareEditText phoneEditText, @NonNull CustomTextInputLayout passwordLayout, @NonNull FocusAwareEditText passwordEditText, @NonNull ImageView passwordToggle, @NonNull TextView forgotPasswordView, @NonNull FrameLayout submitButton, @NonNull ImageView fabImageView, @NonNull ProgressBar fabProgressBar) {
    this.root = root;
    this.phoneLayout = phoneLayout;
    this.phoneEditText = phoneEditText;
    this.passwordLayout = passwordLayout;
    this.passwordEditText = passwordEditText;
    this.passwordToggle = passwordToggle;
    this.forgotPasswordView = forgotPasswordView;
    this.submitButton = submitButton;
    this.fabImageView = fabImageView;
    this.fabProgressBar = fabProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentLoginPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root. parent, if given, only shapes that
    // root's layout params.
    View root = inflater.inflate(R.layout.fragment_login_person, parent, false);
    if (attachToParent) {
      // parent must be non-null here, because addView is invoked on it.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Each view is looked up by its id; a layout without one of them throws NullPointerException. */
  @NonNull
  public static FragmentLoginPersonBinding bind(@NonNull View rootView) {
    // The root cast is the first argument, so a root that is not a LinearLayout fails before any
    // lookup. Nine findViewById lookups follow, and findViewById also checks rootView itself. The
    // first null in argument order throws with just the field name as its message, for example
    // "passwordToggle" when that id is the earliest one absent.
    return new FragmentLoginPersonBinding((LinearLayout) rootView,
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.phoneLayout), "phoneLayout"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.phoneEditText), "phoneEditText"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.passwordLayout), "passwordLayout"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.passwordEditText), "passwordEditText"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.passwordToggle), "passwordToggle"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.forgotPasswordView), "forgotPasswordView"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.submitButton), "submitButton"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.fabImageView), "fabImageView"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.fabProgressBar), "fabProgressBar"));
  }
}
