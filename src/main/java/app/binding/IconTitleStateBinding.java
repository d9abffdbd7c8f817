/*
 * Holds an icon and a title under a LinearLayout root, together with a state number chosen by the
 * caller. The constructor stores all four values without checks, and getRoot returns the same root
 * whatever state holds.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/** アイコンとタイトルを持つVB。state はレイアウトの種別を示す。 */
public final class IconTitleStateBinding implements androidx.viewbinding.ViewBinding {

  public final int state;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleText;

  public IconTitleStateBinding(@NonNull LinearLayout root,
      @NonNull ImageView iconView,
      @NonNull TextView titleText, int state) {
    this.state = state;
    this.root = root;
    this.iconView = iconView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    switch (state) {
      case 0:
        return root;
      default:
        return root;
    }
  }
}
