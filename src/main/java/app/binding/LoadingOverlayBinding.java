/*
 * Holds a loading overlay's root, progress bar, message text and a FrameLayout container as final
 * fields. The constructor stores each reference as given without looking anything up, and getRoot
 * returns the ConstraintLayout root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class LoadingOverlayBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final FrameLayout container;

  public LoadingOverlayBinding(@NonNull ConstraintLayout root,
      @NonNull ProgressBar progressBar, @NonNull TextView messageText,
      @NonNull FrameLayout container) {
    this.root = root;
    this.progressBar = progressBar;
    this.messageText = messageText;
    this.container = container;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

}
