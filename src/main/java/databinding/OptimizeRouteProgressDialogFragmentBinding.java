/*
 * Binds the route optimization progress dialog layout: a LinearLayout root holding a ProgressBar,
 * error and success icons, a message TextView and two buttons. inflate creates the tree from
 * R.layout.optimize_route_progress_dialog_fragment, optionally attaches it, and hands it to bind.
 * bind resolves all six views by id before building the object, so no partial binding is ever
 * returned.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/** Binds res/layout/optimize_route_progress_dialog_fragment.xml. */
public final class OptimizeRouteProgressDialogFragmentBinding implements ViewBinding {
  /**
   * Private; reach it through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressIcon;

  /**
   * errorIcon and successIcon are both ImageView, so only their ids in bind keep them apart.
   */
  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final ImageView successIcon;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button skipButton;

  private OptimizeRouteProgressDialogFragmentBinding(LinearLayout rootView, ProgressBar progressIcon, ImageView errorIcon, ImageView successIcon, TextView message, Button primaryButton, Button skipButton) {
    this.rootView = rootView;
    this.progressIcon = progressIcon;
    this.errorIcon = errorIcon;
    this.successIcon = successIcon;
    this.message = message;
    this.primaryButton = primaryButton;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater gets false, so parent only supplies layout params. With attachToParent true the
   * parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static OptimizeRouteProgressDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.optimize_route_progress_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** A layout without one of the views throws NullPointerException. */
  @NonNull
  public static OptimizeRouteProgressDialogFragmentBinding bind(@NonNull View rootView) {
    // Lookups run in field order, and the first missing id throws with its full resource name, in
    // the form package:id/progress_icon; later ids are then not tried.
    ProgressBar progressIcon = ViewBindings.findChildViewById(rootView, R.id.progress_icon);
    if (progressIcon == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progress_icon));
    }
    ImageView errorIcon = ViewBindings.findChildViewById(rootView, R.id.error_icon);
    if (errorIcon == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.error_icon));
    }
    ImageView successIcon = ViewBindings.findChildViewById(rootView, R.id.success_icon);
    if (successIcon == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.success_icon));
    }
    TextView message = ViewBindings.findChildViewById(rootView, R.id.message);
    if (message == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.message));
    }
    Button primaryButton = ViewBindings.findChildViewById(rootView, R.id.primary_button);
    if (primaryButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.primary_button));
    }
    Button skipButton = ViewBindings.findChildViewById(rootView, R.id.skip_button);
    if (skipButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.skip_button));
    }
    // Throws ClassCastException if the root is not a LinearLayout.
    return new OptimizeRouteProgressDialogFragmentBinding((LinearLayout) rootView, progressIcon, errorIcon, successIcon, message, primaryButton, skipButton);
  }
}
