/*
 * Gives typed access to the survey screen's views: a scroll view at the top, with the title,
 * description and question container found below it. inflate builds the tree and bind resolves
 * each child by id, failing fast on any that is absent.
 */
package ru.mibetec.client.ui.survey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zenberel.delivery.client.R;
import ru.mibetec.base.ui.views.SupportScrollView;

/** Binds res/layout/fragment_survey.xml. */
public final class FragmentSurveyBinding implements ViewBinding {
  /**
   * The scroll view passed into bind; getRoot returns this, not the rootView field.
   */
  @NonNull
  public final SupportScrollView root;

  /**
   * A LinearLayout found by the id rootView; it is a different view from root, which is what
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final LinearLayout questions;

  private FragmentSurveyBinding(@NonNull SupportScrollView root, @NonNull LinearLayout rootView, @NonNull TextView titleView, @NonNull TextView descriptionView, @NonNull LinearLayout questions) {
    this.root = root;
    this.rootView = rootView;
    this.titleView = titleView;
    this.descriptionView = descriptionView;
    this.questions = questions;
  }

  @Override
  @NonNull
  public SupportScrollView getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSurveyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false applies parent's layout params without adding the view; adding happens in
    // the branch below, where a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Each view is looked up by its id; a layout without one of them throws NullPointerException. */
  @NonNull
  public static FragmentSurveyBinding bind(@NonNull View rootView) {
    // The parameter rootView is the scroll view and becomes root, while the lookup of
    // R.id.rootView fills the rootView field. A root of another type throws ClassCastException.
    return new FragmentSurveyBinding((SupportScrollView) rootView,
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.rootView), "rootView"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.titleView), "titleView"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.descriptionView), "descriptionView"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.questions), "questions"));
  }
}
