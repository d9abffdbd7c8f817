/*
 * Holds typed references to the views of the NPS survey bottom sheet layout, whose root is a
 * FrameLayout. inflate builds the tree from R.layout.fragment_nps_survey_bottom_sheet without
 * attaching it, optionally adds it to the parent, then passes it to bind. bind resolves the eleven
 * child views by id straight into the constructor's argument list, so a binding object exists only
 * when every view was found. The root is kept in a public field named root rather than a private
 * one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zenberel.delivery.client.R;
import ru.mibetec.base.ui.bottom_panel.BottomPanel;
import ru.mibetec.client.ui.nps_survey.ButtonsRowView;

/** Binds res/layout/fragment_nps_survey_bottom_sheet.xml. */
public final class FragmentNpsSurveyBottomSheetBinding implements ViewBinding {
  /**
   * The same object getRoot returns; because it is public, callers may read it either way.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final BottomPanel panel;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView previousScoreCaptionView;

  /**
   * ButtonsRowView, like BottomPanel, is a project view class that the binding only stores and
   * never configures.
   */
  @NonNull
  public final ButtonsRowView rateRow;

  @NonNull
  public final TextView negativeCaption;

  @NonNull
  public final TextView positiveCaption;

  @NonNull
  public final TextInputLayout commentLayout;

  @NonNull
  public final TextInputEditText comment;

  @NonNull
  public final Button confirmButton;

  private FragmentNpsSurveyBottomSheetBinding(@NonNull FrameLayout root, @NonNull BottomPanel panel, @NonNull NestedScrollView scrollView, @NonNull ImageButton closeButton, @NonNull TextView title, @NonNull TextView previousScoreCaptionView, @NonNull ButtonsRowView rateRow, @NonNull TextView negativeCaption, @NonNull TextView positiveCaption, @NonNull TextInputLayout commentLayout, @NonNull TextInputEditText comment, @NonNull Button confirmButton) {
    this.root = root;
    this.panel = panel;
    this.scrollView = scrollView;
    this.closeButton = closeButton;
    this.title = title;
    this.previousScoreCaptionView = previousScoreCaptionView;
    this.rateRow = rateRow;
    this.negativeCaption = negativeCaption;
    this.positiveCaption = positiveCaption;
    this.commentLayout = commentLayout;
    this.comment = comment;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Only this three-argument overload exists here. With attachToParent true the parent must be
   * non-null because addView is called on it; with false the returned root stays detached.
   */
  @NonNull
  public static FragmentNpsSurveyBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_nps_survey_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Each view is looked up by its id; a layout without one of them throws NullPointerException. */
  @NonNull
  public static FragmentNpsSurveyBottomSheetBinding bind(@NonNull View rootView) {
    // Arguments are evaluated left to right, so the first missing id in this order decides the
    // exception, whose message is just the field name, such as "comment". rootView.findViewById
    // also checks rootView itself. Its generic result is cast to each constructor parameter type,
    // so a view of another class under the same id throws ClassCastException instead.
    return new FragmentNpsSurveyBottomSheetBinding((FrameLayout) rootView,
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.panel), "panel"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.scrollView), "scrollView"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.closeButton), "closeButton"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.title), "title"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.previousScoreCaptionView), "previousScoreCaptionView"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.rateRow), "rateRow"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.negativeCaption), "negativeCaption"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.positiveCaption), "positiveCaption"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.commentLayout), "commentLayout"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.comment), "comment"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.confirmButton), "confirmButton"));
  }
}
