/*
 * Inflates or binds a screen holding a toolbar and a WebView under a ConstraintLayout root.
 * inflate creates the layout detached, adds it to the parent only when attachToParent is true, and
 * passes the root to bind, which looks up both children by id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenberel.delivery.client.R;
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

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static WebScreenWithToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.web_screen_with_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebScreenWithToolbarBinding bind(@NonNull View rootView) {
    // Both lookups are stored without checks, so an id absent from the layout leaves that field
    // null.
    return new WebScreenWithToolbarBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.toolbar), rootView.findViewById(R.id.web_view));
  }
}
