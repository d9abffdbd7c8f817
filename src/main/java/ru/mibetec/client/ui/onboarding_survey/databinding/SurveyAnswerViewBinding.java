/*
 * Wraps the survey answer layout, whose root is itself the SurveyAnswerView, so the binding holds
 * no child views and getRoot returns that view.
 */
package ru.mibetec.client.ui.onboarding_survey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import ru.mibetec.client.ui.onboarding_survey.R;
import ru.mibetec.client.ui.survey.single.views.SurveyAnswerView;

/** Binds res/layout/survey_answer_view (the survey's answer button, item_survey_answer.xml): the button alone. */
public final class SurveyAnswerViewBinding implements ViewBinding {
  /**
   * Private; callers use getRoot.
   */
  @NonNull private final SurveyAnswerView root;

  private SurveyAnswerViewBinding(@NonNull SurveyAnswerView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public SurveyAnswerView getRoot() {
    return root;
  }

  @NonNull
  public static SurveyAnswerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A root of another class fails with ClassCastException at the cast below, and attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.survey_answer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new SurveyAnswerViewBinding((SurveyAnswerView) root);
  }
}
