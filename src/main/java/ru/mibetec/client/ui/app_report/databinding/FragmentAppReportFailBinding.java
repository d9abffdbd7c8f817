/*
 * Binds the four child views of fragment_app_report_fail, a LinearLayout root holding a back
 * button, a title, a text view and a retry button. inflate builds the tree and passes it to bind,
 * which finds each view by id, stops with NullPointerException at the first one missing, and casts
 * the root. The ids button_back and title_text_view are also used in fragment_app_report; each
 * lookup searches only its own tree, so the two layouts do not clash.
 */
package ru.mibetec.client.ui.app_report.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/** View binding of res/layout/fragment_app_report_fail.xml. */
public final class FragmentAppReportFailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonBack;

  @NonNull
  public final TextView titleTextView;

  /**
   * Named plainly text; its id is R.id.text.
   */
  @NonNull
  public final TextView text;

  @NonNull
  public final Button buttonRetry;

  /**
   * Only bind calls this, after each lookup has returned a non-null view.
   */
  private FragmentAppReportFailBinding(@NonNull LinearLayout rootView, @NonNull ImageButton buttonBack, @NonNull TextView titleTextView, @NonNull TextView text, @NonNull Button buttonRetry) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.titleTextView = titleTextView;
    this.text = text;
    this.buttonRetry = buttonRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppReportFailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppReportFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, so the value passed to bind is always this layout's
    // own root.
    View root = inflater.inflate(R.layout.fragment_app_report_fail, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppReportFailBinding bind(@NonNull View rootView) {
    ImageButton buttonBack = ViewBindings.findChildViewById(rootView, R.id.button_back);
    if (buttonBack == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.button_back));
    }
    TextView titleTextView = ViewBindings.findChildViewById(rootView, R.id.title_text_view);
    if (titleTextView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title_text_view));
    }
    TextView text = ViewBindings.findChildViewById(rootView, R.id.text);
    if (text == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.text));
    }
    Button buttonRetry = ViewBindings.findChildViewById(rootView, R.id.button_retry);
    if (buttonRetry == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.button_retry));
    }
    // rootView must be a LinearLayout, or this cast throws ClassCastException.
    return new FragmentAppReportFailBinding((LinearLayout) rootView, buttonBack, titleTextView, text, buttonRetry);
  }
}
