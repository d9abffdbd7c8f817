/*
 * Gives typed access to the password step screen: a title and subtitle, an input layout with the
 * password field and an eye icon, and a FrameLayout fab with its own icon and progress indicator.
 * inflate builds the layout and calls bind, which finds eight views by id in field order and
 * passes them with the root to the private constructor.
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
import androidx.viewbinding.ViewBinding;
import com.zenberel.delivery.client.R;
import com.zenberel.delivery.client.ui.utils.FocusAwareEditText;
import ru.mibetec.base.ui.views.CustomTextInputLayout;

/** Binds res/layout/registration_step_password_fragment.xml. */
public final class RegistrationStepPasswordFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView etTitle;

  @NonNull
  public final TextView etSubtitle;

  @NonNull
  public final CustomTextInputLayout etLayout;

  /**
   * Typed as FocusAwareEditText, so the view under this id must be that class or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final FocusAwareEditText passwordEditText;

  @NonNull
  public final ImageView eyeIcon;

  /**
   * fab is a FrameLayout rather than a button widget; its icon and indicator are bound as separate
   * fields.
   */
  @NonNull
  public final FrameLayout fab;

  @NonNull
  public final ImageView fabIcon;

  @NonNull
  public final ProgressBar fabIndicator;

  private RegistrationStepPasswordFragmentBinding(@NonNull LinearLayout root, @NonNull TextView etTitle, @NonNull TextView etSubtitle, @NonNull CustomTextInputLayout etLayout, @NonNull FocusAwareEditText passwordEditText, @NonNull ImageView eyeIcon, @NonNull FrameLayout fab, @NonNull ImageView fabIcon, @NonNull ProgressBar fabIndicator) {
    this.root = root;
    this.etTitle = etTitle;
    this.etSubtitle = etSubtitle;
    this.etLayout = etLayout;
    this.passwordEditText = passwordEditText;
    this.eyeIcon = eyeIcon;
    this.fab = fab;
    this.fabIcon = fabIcon;
    this.fabIndicator = fabIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RegistrationStepPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned root is the layout itself and parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.registration_step_password_fragment, parent, false);
    if (attachToParent) {
      // Runs only when asked; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Each view is looked up by its id; a layout without one of them throws NullPointerException. */
  @NonNull
  public static RegistrationStepPasswordFragmentBinding bind(@NonNull View rootView) {
    // Lookups run in field order, so when several ids are absent the NullPointerException names
    // the first, for example etTitle before fab.
    return new RegistrationStepPasswordFragmentBinding((LinearLayout) rootView,
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.etTitle), "etTitle"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.etSubtitle), "etSubtitle"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.etLayout), "etLayout"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.passwordEditText), "passwordEditText"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.eyeIcon), "eyeIcon"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.fab), "fab"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.fabIcon), "fabIcon"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.fabIndicator), "fabIndicator"));
  }
}
