package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.mibetec.base.ui.views.ToolbarPlus;

/** ToolbarPlus と WebView を持つVB */
public final class WebScreenWithToolbarBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ToolbarPlus toolbar;

  @NonNull
  public final WebView webView;

  public WebScreenWithToolbarBinding(@NonNull ConstraintLayout root,
      @NonNull ToolbarPlus toolbar, @NonNull WebView webView) {
    this.root = root;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  /**
   * Always returns root, the ConstraintLayout, never the toolbar or web view.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
