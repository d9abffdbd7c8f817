/*
 * Holds a LinearLayout root with an optional title TextView and an optional inner LinearLayout.
 * Both optional fields may be null and need a check before use, while getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class TitleContainerBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final LinearLayout root;

  @Nullable
  public final TextView titleText;

  @Nullable
  public final LinearLayout container;

  public TitleContainerBinding(@NonNull LinearLayout root, @Nullable TextView titleText,
      @Nullable LinearLayout container) {
    this.root = root;
    this.titleText = titleText;
    this.container = container;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
