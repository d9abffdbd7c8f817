/*
 * Holds typed references to the views of the standalone survey layout, each found once by id.
 * inflate creates the view tree and hands its root to bind, which looks up each child, checks most
 * of them for null and builds the thank-you overlay as a nested ButtonLayoutBinding. Callers then
 * use the public fields instead of repeating findViewById.
 */
package ru.mibetec.client.ui.survey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.ui.binding.ButtonLayoutBinding;
import com.zenberel.delivery.client.R;
import ru.mibetec.base.ui.base.BaseLinearLayout;

/** Binds res/layout/fragment_standalone_survey.xml. */
public final class FragmentStandaloneSurveyBinding implements ViewBinding {
  /**
   * The layout's top view, cast from the view passed to bind; getRoot returns it.
   */
  @NonNull
  public final FrameLayout root;

  /**
   * Main content container, typed as the app's BaseLinearLayout rather than a plain LinearLayout.
   */
  @NonNull
  public final BaseLinearLayout blockLayout;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final FrameLayout tooltipsContainer;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ProgressBar actionProgressBar;

  @NonNull
  public final FrameLayout fab;

  @NonNull
  public final ImageView fabIcon;

  /** The thank-you overlay: its root, title and close button. */
  @NonNull
  public final ButtonLayoutBinding thankYouScreen;

  /**
   * Private: instances come only from bind, which supplies every argument after its lookups.
   */
  private FragmentStandaloneSurveyBinding(@NonNull FrameLayout root, @NonNull BaseLinearLayout blockLayout, @NonNull LinearLayout toolbar, @NonNull ImageButton backButton, @NonNull FrameLayout tooltipsContainer, @NonNull Button actionButton, @NonNull ProgressBar actionProgressBar, @NonNull FrameLayout fab, @NonNull ImageView fabIcon, @NonNull ButtonLayoutBinding thankYouScreen) {
    this.root = root;
    this.blockLayout = blockLayout;
    this.toolbar = toolbar;
    this.backButton = backButton;
    this.tooltipsContainer = tooltipsContainer;
    this.actionButton = actionButton;
    this.actionProgressBar = actionProgressBar;
    this.fab = fab;
    this.fabIcon = fabIcon;
    this.thankYouScreen = thankYouScreen;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentStandaloneSurveyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent so its layout params are resolved, but with attachToRoot false so
    // that adding the view stays under the caller's control.
    View root = inflater.inflate(R.layout.fragment_standalone_survey, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or addView throws NullPointerException;
      // otherwise the root becomes parent's last child.
      parent.addView(root);
    }
    // bind works the same whether or not the root was added to parent.
    return bind(root);
  }

  /** Each view is looked up by its id; a layout without one of them throws NullPointerException. */
  @NonNull
  public static FragmentStandaloneSurveyBinding bind(@NonNull View rootView) {
    // rootView must be a FrameLayout or the cast throws ClassCastException. requireNonNull uses
    // the field name as its message, so a layout without a toolbar fails with the message toolbar.
    // The three thank-you views are cast and passed straight to ButtonLayoutBinding without those
    // checks.
    return new FragmentStandaloneSurveyBinding((FrameLayout) rootView,
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.blockLayout), "blockLayout"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.toolbar), "toolbar"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.backButton), "backButton"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.tooltipsContainer), "tooltipsContainer"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.actionButton), "actionButton"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.actionProgressBar), "actionProgressBar"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.fab), "fab"),
        java.util.Objects.requireNonNull(rootView.findViewById(R.id.fabIcon), "fabIcon"),
        new ButtonLayoutBinding((LinearLayout) rootView.findViewById(R.id.thankYouScreen), (Button) rootView.findViewById(R.id.thankYouButton),
            (TextView) rootView.findViewById(R.id.thankYouTitle), 0));
  }
}
