/*
 * Holds a HorizontalScrollView root, its LinearLayout content and a second HorizontalScrollView
 * field. rootView and scrollView share a type, so the constructor cannot tell them apart if they
 * are swapped; getRoot returns rootView.
 */
package app.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/** HorizontalScrollView と LinearLayout を持つVB */
public final class ScrollableTabsBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final HorizontalScrollView rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final HorizontalScrollView scrollView;

  public ScrollableTabsBinding(@NonNull HorizontalScrollView rootView,
      @NonNull LinearLayout contentLayout, @NonNull HorizontalScrollView scrollView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
