/*
 * Wraps the phone-entry step of registration. Its views are a LinearLayout root, title and
 * subtitle texts, a phone input layout with a FocusAwareEditText, a EULA text view, and a
 * FrameLayout fab with icon and progress views. inflate creates the view tree and defers to bind.
 * bind finds the eight children by id and passes them, with the root, to the private constructor.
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

/** Binds res/layout/registration_step_phone_fragment.xml. */
public final class RegistrationStepPhoneFragmentBinding implements ViewBinding {
  /**
   * Public root, the same view getRoot returns.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final CustomTextInputLayout phoneInputLayout;

  /**
   * The view with id phoneEditText must be a FocusAwareEditText or subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final FocusAwareEditText phoneEditText;

  @NonNull
  public final TextView eulaTextView;

  /**
   * A FrameLayout, not a FloatingActionButton as in the override-config binding, so the view with
   * the fab id must be a FrameLayout or subclass.
   */
  @NonNull
  public final FrameLayout fab;

  @NonNull
  public final ImageView fabIcon;

  @NonNull
  public final ProgressBar fabProgress;

  private RegistrationStepPhoneFragmentBinding(@NonNull LinearLayout root, @NonNull TextView title, @NonNull TextView subtitle, @NonNull CustomTextInputLayout phoneInputLayout, @NonNull FocusAwareEditText phoneEditText, @NonNull TextView eulaTextView, @NonNull FrameLayout fab, @NonNull ImageView fabIcon, @NonNull ProgressBar fabProgress) {
    this.root = root;
    this.title = title;
    this.subtitle = subtitle;
    this.phoneInputLayout = phoneInputLayout;
    this.phoneEditText = phoneEditText;
    this.eulaTextView = eulaTextView;
    this.fab = fab;
    this.fabIcon = fabIcon;
    this.fabProgress = fabProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RegistrationStepPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself, which bind needs for its cast.
    View root = inflater.inflate(R.layout.registration_step_phone_fragment, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, as addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Each view is looked up by its id; a layout without one of them throws NullPointerException. */
  @NonNull
  public static RegistrationStepPhoneFragmentBinding bind(@NonNull View rootView) {
    // findViewById also matches rootView itself, and a missing view fails requireNonNull with the
    // field name as message. For example, if eulaTextView and fabIcon are both absent, the error
    // names eulaTextView, the earlier argument.
    return new RegistrationStepPhoneFragmentBinding((LinearLayout) rootView,
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.title), "title"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.subtitle), "subtitle"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.phoneInputLayout), "phoneInputLayout"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.phoneEditText), "phoneEditText"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.eulaTextView), "eulaTextView"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.fab), "fab"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.fabIcon), "fabIcon"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.fabProgress), "fabProgress"));
  }
}
