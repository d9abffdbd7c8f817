/*
 * Holds the views of a dialog built around a WebView: close and action buttons, title and subtitle
 * texts, a progress bar and a LinearLayout container, all under a ConstraintLayout root. The
 * constructor takes the eight references in field order and stores them without checks. getRoot
 * returns the root.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class WebDialogBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView subtitleText;

  /**
   * WebView methods are meant to be called on the main thread, so use this field only from there.
   */
  @NonNull
  public final WebView webView;

  public WebDialogBinding(@NonNull ConstraintLayout root, @NonNull ImageButton closeButton,
      @NonNull LinearLayout container, @NonNull Button actionButton, @NonNull TextView titleText,
      @NonNull ProgressBar progressBar, @NonNull TextView subtitleText, @NonNull WebView webView) {
    this.root = root;
    this.closeButton = closeButton;
    this.container = container;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.subtitleText = subtitleText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
