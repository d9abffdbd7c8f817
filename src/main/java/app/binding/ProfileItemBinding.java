/*
 * Holds the four views of one profile row beside its ConstraintLayout root. A caller finds them
 * and passes them to the public constructor, since the class has no inflate or bind and looks
 * nothing up itself.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of a profile menu row (res/layout/item_profile.xml): icon, title, arrow and value.
 */
public final class ProfileItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView value;

  /**
   * Stores each view as given, with no check that the views sit under this root.
   */
  public ProfileItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull TextView title, @NonNull ImageView arrow, @NonNull TextView value) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.arrow = arrow;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
