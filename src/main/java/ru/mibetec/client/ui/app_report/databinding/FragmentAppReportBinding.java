/*
 * Gives typed, non-null access to the root and seventeen child views of the fragment_app_report
 * layout, so callers need no findViewById calls or casts of their own. Both inflate overloads end
 * in bind, which looks up each child by id in a fixed order, throws on the first one missing, and
 * hands them all to the private constructor. Every reference is stored once in a final field, so a
 * binding stays tied to the one view tree it was built from, and a newly inflated layout needs a
 * new binding.
 */
package ru.mibetec.client.ui.app_report.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/** View binding of res/layout/fragment_app_report.xml. */
public final class FragmentAppReportBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is the view given to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout appBar;

  @NonNull
  public final ImageButton buttonBack;

  @NonNull
  public final TextView titleTextView;

  /**
   * The lookups in bind search the whole tree under the root, so fields like this one stay valid
   * however the layout nests them.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout details;

  @NonNull
  public final TextView topic;

  /**
   * A TextView of its own, separate from topic, rather than an error set on topic itself.
   */
  @NonNull
  public final TextView topicError;

  /**
   * The only EditText in this binding, and so its only editable text field.
   */
  @NonNull
  public final EditText commentView;

  /**
   * Like topicError, a separate TextView, not an error shown on commentView itself.
   */
  @NonNull
  public final TextView commentError;

  @NonNull
  public final TextView screenshotTitle;

  @NonNull
  public final TextView screenshotButtonTextView;

  /**
   * The container, its image and its remove button are three separate fields, so callers can reach
   * each child without going through screenshotContainer.
   */
  @NonNull
  public final FrameLayout screenshotContainer;

  @NonNull
  public final ImageView screenshotImage;

  @NonNull
  public final ImageButton buttonRemoveScreenshot;

  @NonNull
  public final FrameLayout bottomContainer;

  /**
   * The submit button and its progress bar are separate views, so showing one and hiding the other
   * is up to the caller.
   */
  @NonNull
  public final Button submitButton;

  @NonNull
  public final ProgressBar submitProgress;

  /**
   * Private, so bind is the only way to build an instance. Many parameters share a type (seven are
   * TextViews), so two swapped arguments still compile; the order here and the call at the end of
   * bind must change together.
   */
  private FragmentAppReportBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout appBar, @NonNull ImageButton buttonBack, @NonNull TextView titleTextView, @NonNull NestedScrollView scrollView, @NonNull LinearLayout details, @NonNull TextView topic, @NonNull TextView topicError, @NonNull EditText commentView, @NonNull TextView commentError, @NonNull TextView screenshotTitle, @NonNull TextView screenshotButtonTextView, @NonNull FrameLayout screenshotContainer, @NonNull ImageView screenshotImage, @NonNull ImageButton buttonRemoveScreenshot, @NonNull FrameLayout bottomContainer, @NonNull Button submitButton, @NonNull ProgressBar submitProgress) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttonBack = buttonBack;
    this.titleTextView = titleTextView;
    this.scrollView = scrollView;
    this.details = details;
    this.topic = topic;
    this.topicError = topicError;
    this.commentView = commentView;
    this.commentError = commentError;
    this.screenshotTitle = screenshotTitle;
    this.screenshotButtonTextView = screenshotButtonTextView;
    this.screenshotContainer = screenshotContainer;
    this.screenshotImage = screenshotImage;
    this.buttonRemoveScreenshot = buttonRemoveScreenshot;
    this.bottomContainer = bottomContainer;
    this.submitButton = submitButton;
    this.submitProgress = submitProgress;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout through Java's covariant return,
   * so callers get the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root's layout_ attributes get no LayoutParams from a parent;
   * attachToParent is false, which keeps this overload off the addView path, where a parent is
   * required.
   */
  @NonNull
  public static FragmentAppReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching: with true it would return the parent rather
    // than the layout's root, and bind would then cast and search the wrong view. The parent is
    // still passed so it can build LayoutParams for the root.
    View root = inflater.inflate(R.layout.fragment_app_report, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout and must contain every id below; otherwise bind throws
   * ClassCastException or NullPointerException and no binding is returned.
   */
  @NonNull
  public static FragmentAppReportBinding bind(@NonNull View rootView) {
    // findChildViewById searches the views beneath rootView, not rootView itself, and returns null
    // when no descendant has the id.
    LinearLayout appBar = ViewBindings.findChildViewById(rootView, R.id.app_bar);
    if (appBar == null) {
      // getResourceName turns the integer id into its package:id/app_bar style name, so the
      // message names the missing view. Checks run in field order, so only the first missing view
      // is reported.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.app_bar));
    }
    ImageButton buttonBack = ViewBindings.findChildViewById(rootView, R.id.button_back);
    if (buttonBack == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.button_back));
    }
    TextView titleTextView = ViewBindings.findChildViewById(rootView, R.id.title_text_view);
    if (titleTextView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title_text_view));
    }
    NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scroll_view);
    if (scrollView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.scroll_view));
    }
    LinearLayout details = ViewBindings.findChildViewById(rootView, R.id.details);
    if (details == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.details));
    }
    TextView topic = ViewBindings.findChildViewById(rootView, R.id.topic);
    if (topic == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.topic));
    }
    TextView topicError = ViewBindings.findChildViewById(rootView, R.id.topic_error);
    if (topicError == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.topic_error));
    }
    EditText commentView = ViewBindings.findChildViewById(rootView, R.id.comment_view);
    if (commentView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.comment_view));
    }
    TextView commentError = ViewBindings.findChildViewById(rootView, R.id.comment_error);
    if (commentError == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.comment_error));
    }
    TextView screenshotTitle = ViewBindings.findChildViewById(rootView, R.id.screenshot_title);
    if (screenshotTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.screenshot_title));
    }
    TextView screenshotButtonTextView = ViewBindings.findChildViewById(rootView, R.id.screenshot_button_text_view);
    if (screenshotButtonTextView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.screenshot_button_text_view));
    }
    FrameLayout screenshotContainer = ViewBindings.findChildViewById(rootView, R.id.screenshot_container);
    if (screenshotContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.screenshot_container));
    }
    ImageView screenshotImage = ViewBindings.findChildViewById(rootView, R.id.screenshot_image);
    if (screenshotImage == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.screenshot_image));
    }
    ImageButton buttonRemoveScreenshot = ViewBindings.findChildViewById(rootView, R.id.button_remove_screenshot);
    if (buttonRemoveScreenshot == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.button_remove_screenshot));
    }
    FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, R.id.bottom_container);
    if (bottomContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bottom_container));
    }
    Button submitButton = ViewBindings.findChildViewById(rootView, R.id.submit_button);
    if (submitButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.submit_button));
    }
    ProgressBar submitProgress = ViewBindings.findChildViewById(rootView, R.id.submit_progress);
    if (submitProgress == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.submit_progress));
    }
    // The cast comes after all lookups, so a tree missing a view fails with NullPointerException
    // before a wrong root type could raise ClassCastException.
    return new FragmentAppReportBinding((LinearLayout) rootView, appBar, buttonBack, titleTextView, scrollView, details, topic, topicError, commentView, commentError, screenshotTitle, screenshotButtonTextView, screenshotContainer, screenshotImage, buttonRemoveScreenshot, bottomContainer, submitButton, submitProgress);
  }
}
