/*
 * Gives typed access to the survey screen's views. inflate creates the layout, and the private
 * constructor looks up twelve children through find and keeps them in final fields. find is
 * package-private, so the outro binding in this package reuses it, and its result type is taken
 * from the field it is assigned to.
 */
package ru.mibetec.client.ui.onboarding_survey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.tabs.TabLayout;
import ru.mibetec.base.ui.base.BaseFrameLayout;
import ru.mibetec.client.ui.onboarding_survey.R;

/** Binds res/layout/onboarding_survey_fragment.xml; its root is the overlay that blocks touches. */
public final class OnboardingSurveyFragmentBinding implements ViewBinding {
  /**
   * Also the value of getRoot; there is no separate root field.
   */
  @NonNull public final BaseFrameLayout overlayView;
  @NonNull public final ImageView previousButtonImageView;
  @NonNull public final TextView subtitleView;
  @NonNull public final TextView titleView;
  @NonNull public final TextView descriptionView;
  @NonNull public final ImageView illustrationView;
  @NonNull public final LinearLayout questionModeContainer;
  @NonNull public final FrameLayout questionRootView;
  @NonNull public final LinearLayout descriptionModeContainer;
  @NonNull public final TabLayout answersTabsView;
  @NonNull public final TextView answerDescriptionView;
  @NonNull public final Button nextButton;
  @NonNull public final ProgressBar actionProgress;

  private OnboardingSurveyFragmentBinding(@NonNull View root) {
    // The root is cast first, so a root that is not a BaseFrameLayout throws ClassCastException
    // before any lookup.
    overlayView = (BaseFrameLayout) root;
    // Lookups run in field order and stop at the first missing id; for example, a layout lacking
    // both subtitleView and nextButton reports only subtitleView.
    previousButtonImageView = find(root, R.id.previousButtonImageView, "previousButtonImageView");
    subtitleView = find(root, R.id.subtitleView, "subtitleView");
    titleView = find(root, R.id.titleView, "titleView");
    descriptionView = find(root, R.id.descriptionView, "descriptionView");
    illustrationView = find(root, R.id.illustrationView, "illustrationView");
    questionModeContainer = find(root, R.id.questionModeContainer, "questionModeContainer");
    questionRootView = find(root, R.id.questionRootView, "questionRootView");
    descriptionModeContainer = find(root, R.id.descriptionModeContainer, "descriptionModeContainer");
    answersTabsView = find(root, R.id.answersTabsView, "answersTabsView");
    answerDescriptionView = find(root, R.id.answerDescriptionView, "answerDescriptionView");
    nextButton = find(root, R.id.nextButton, "nextButton");
    actionProgress = find(root, R.id.actionProgress, "actionProgress");
  }

  /** Each view is looked up by its id; a layout without one of them throws NullPointerException. */
  static <T extends View> T find(View root, int id, String name) {
    // findViewById searches the whole tree and also matches the root itself. A found view of the
    // wrong type fails with ClassCastException at the caller's assignment, not inside this method.
    return java.util.Objects.requireNonNull(root.findViewById(id), name);
  }

  @Override
  @NonNull
  public BaseFrameLayout getRoot() {
    return overlayView;
  }

  @NonNull
  public static OnboardingSurveyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and attached by hand below, so a null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.onboarding_survey_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new OnboardingSurveyFragmentBinding(root);
  }
}
