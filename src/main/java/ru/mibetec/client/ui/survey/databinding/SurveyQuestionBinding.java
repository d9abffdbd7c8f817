/*
 * Gives typed access to a survey question's title and answer list. The layout is a merge, so
 * inflate puts its children straight into the given parent and binds against that parent, while
 * bind serves a view that already holds them.
 */
package ru.mibetec.client.ui.survey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.zenberel.delivery.client.R;

/** View binding of res/layout/survey_question.xml, a merge layout inflated into the SurveyQuestionView itself. */
public final class SurveyQuestionBinding implements ViewBinding {
  /**
   * The view holding the merged children, the question's own container, rather than a view created
   * by inflating.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout answers;

  private SurveyQuestionBinding(@NonNull View rootView, @NonNull TextView title, @NonNull LinearLayout answers) {
    this.rootView = rootView;
    this.title = title;
    this.answers = answers;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Binds the views of the merged layout under rootView. */
  @NonNull
  public static SurveyQuestionBinding bind(@NonNull View rootView) {
    return new SurveyQuestionBinding(rootView,
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.title), "title"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.answers), "answers"));
  }

  /** Inflates the merge layout into parent and binds its views. */
  @NonNull
  public static SurveyQuestionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A merge layout needs a parent and must attach to it, so the children are added to parent at
    // once and the value returned by inflate is not kept.
    inflater.inflate(R.layout.survey_question, parent);
    // findViewById returns the first match in parent's tree, so parent should hold no other title
    // or answers views before this call.
    return new SurveyQuestionBinding(parent,
        java.util.Objects.requireNonNull(parent.findViewById(R.id.title), "title"),
        java.util.Objects.requireNonNull(parent.findViewById(R.id.answers), "answers"));
  }
}
