/*
 * Holds a back ImageButton, a title TextView and a WebView under a LinearLayout root. The
 * constructor assigns the four references without checks, and getRoot returns the root. Call
 * WebView methods only on the main thread.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/** WebViewとヘッダーを持つVB */
public final class WebViewWithHeaderBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final WebView webView;

  public WebViewWithHeaderBinding(@NonNull LinearLayout root,
      @NonNull ImageButton backButton, @NonNull TextView titleText, @NonNull WebView webView) {
    this.root = root;
    this.backButton = backButton;
    this.titleText = titleText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
