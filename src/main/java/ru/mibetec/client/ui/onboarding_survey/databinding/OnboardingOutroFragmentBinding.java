/*
 * Gives typed access to the outro screen's back button, title, description and continue button.
 * inflate creates the layout, and the private constructor finds each child once through the survey
 * binding's find helper.
 */
package ru.mibetec.client.ui.onboarding_survey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import ru.mibetec.client.ui.onboarding_survey.R;

/** Binds res/layout/onboarding_outro_fragment.xml. */
public final class OnboardingOutroFragmentBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot.
   */
  @NonNull private final LinearLayout root;
  @NonNull public final ImageView backButton;
  @NonNull public final TextView titleView;
  @NonNull public final TextView descriptionView;
  @NonNull public final Button continueButton;

  private OnboardingOutroFragmentBinding(@NonNull View root) {
    // A root other than a LinearLayout fails here with ClassCastException, before any child is
    // looked up.
    this.root = (LinearLayout) root;
    backButton = OnboardingSurveyFragmentBinding.find(root, R.id.backButton, "backButton");
    titleView = OnboardingSurveyFragmentBinding.find(root, R.id.titleView, "titleView");
    descriptionView = OnboardingSurveyFragmentBinding.find(root, R.id.descriptionView, "descriptionView");
    continueButton = OnboardingSurveyFragmentBinding.find(root, R.id.continueButton, "continueButton");
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static OnboardingOutroFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this step; the root is added by hand below, and a
    // null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.onboarding_outro_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new OnboardingOutroFragmentBinding(root);
  }
}
