/*
 * Collects the views of the registration name step. These are a LinearLayout root, title and
 * description texts, a CustomTextInputLayout, a FocusAwareEditText, and a FrameLayout named
 * fabButton alongside fabImageView and fabProgressBar. inflate creates the tree and calls bind.
 * bind gives every child to the private constructor, so all eight public fields are set and
 * non-null once the instance is built.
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

/** Binds res/layout/registration_step_name_fragment.xml. */
public final class RegistrationStepNameFragmentBinding implements ViewBinding {
  /**
   * Public root field; getRoot returns this same view.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final CustomTextInputLayout nameInputLayout;

  /**
   * Typed as FocusAwareEditText, so the view carrying the nameEditText id must be that class or a
   * subclass.
   */
  @NonNull
  public final FocusAwareEditText nameEditText;

  /**
   * Declared as FrameLayout, so whatever view carries the fabButton id must be a FrameLayout or
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout fabButton;

  @NonNull
  public final ImageView fabImageView;

  @NonNull
  public final ProgressBar fabProgressBar;

  /**
   * Only bind calls this, after every argument has passed requireNonNull.
   */
  private RegistrationStepNameFragmentBinding(@NonNull LinearLayout root, @NonNull TextView titleTextView, @NonNull TextView descriptionTextView, @NonNull CustomTextInputLayout nameInputLayout, @NonNull FocusAwareEditText nameEditText, @NonNull FrameLayout fabButton, @NonNull ImageView fabImageView, @NonNull ProgressBar fabProgressBar) {
    this.root = root;
    this.titleTextView = titleTextView;
    this.descriptionTextView = descriptionTextView;
    this.nameInputLayout = nameInputLayout;
    this.nameEditText = nameEditText;
    this.fabButton = fabButton;
    this.fabImageView = fabImageView;
    this.fabProgressBar = fabProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RegistrationStepNameFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.registration_step_name_fragment, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Each view is looked up by its id; a layout without one of them throws NullPointerException. */
  @NonNull
  public static RegistrationStepNameFragmentBinding bind(@NonNull View rootView) {
    // Uses findViewById, which also matches rootView itself, and requireNonNull, whose message is
    // just the field name, such as nameEditText. The root cast happens first. Then the first null
    // in argument order throws before the constructor runs.
    return new RegistrationStepNameFragmentBinding((LinearLayout) rootView,
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.titleTextView), "titleTextView"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.descriptionTextView), "descriptionTextView"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.nameInputLayout), "nameInputLayout"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.nameEditText), "nameEditText"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.fabButton), "fabButton"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.fabImageView), "fabImageView"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.fabProgressBar), "fabProgressBar"));
  }
}
