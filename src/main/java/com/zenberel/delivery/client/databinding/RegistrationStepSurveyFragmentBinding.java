/*
 * Binds the registration survey step, whose root is a BaseLinearLayout, to its fab container, fab
 * icon and fab progress bar. inflate passes the new root to bind, which checks the three children
 * and wraps them with the root.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zenberel.delivery.client.R;
import ru.mibetec.base.ui.base.BaseLinearLayout;

/** Binds res/layout/registration_step_survey_fragment.xml. */
public final class RegistrationStepSurveyFragmentBinding implements ViewBinding {
  /**
   * The root view itself, returned by getRoot. bind casts the passed view to BaseLinearLayout, so
   * any other root class throws ClassCastException.
   */
  @NonNull
  public final BaseLinearLayout blockingLayout;

  /**
   * The view with id fabContainer must be a FrameLayout or subclass.
   */
  @NonNull
  public final FrameLayout fabContainer;

  @NonNull
  public final ImageView fabIcon;

  @NonNull
  public final ProgressBar fabProgress;

  private RegistrationStepSurveyFragmentBinding(@NonNull BaseLinearLayout blockingLayout, @NonNull FrameLayout fabContainer, @NonNull ImageView fabIcon, @NonNull ProgressBar fabProgress) {
    this.blockingLayout = blockingLayout;
    this.fabContainer = fabContainer;
    this.fabIcon = fabIcon;
    this.fabProgress = fabProgress;
  }

  @Override
  @NonNull
  public BaseLinearLayout getRoot() {
    return blockingLayout;
  }

  @NonNull
  public static RegistrationStepSurveyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false, so the returned view is the BaseLinearLayout root and not the parent.
    View root = inflater.inflate(R.layout.registration_step_survey_fragment, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationStepSurveyFragmentBinding bind(@NonNull View rootView) {
    // The root cast runs before any lookup. Each child then goes through requireNonNull, so a
    // missing id throws with just its field name, e.g. fabProgress.
    return new RegistrationStepSurveyFragmentBinding((BaseLinearLayout) rootView,
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.fabContainer), "fabContainer"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.fabIcon), "fabIcon"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.fabProgress), "fabProgress"));
  }
}
