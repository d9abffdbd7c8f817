/*
 * Holds a LinearLayout container and a title TextView inside a RelativeLayout root. All three are
 * final and set once by the constructor without checks, and getRoot returns the RelativeLayout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class RelativeHeaderBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleText;

  public RelativeHeaderBinding(@NonNull RelativeLayout root, @NonNull LinearLayout container,
      @NonNull TextView titleText) {
    this.root = root;
    this.container = container;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
