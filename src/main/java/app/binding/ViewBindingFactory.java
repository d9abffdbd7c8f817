/*
 * Despite its name, creates nothing. It only holds a row's root and four views that a caller has
 * already found and passes to the public constructor, with no inflate or bind here.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of res/layout/item_two_icons_label.xml, a two-line row between two icons (an address
 * suggestion); app.legend.DelegateBindingFactory (type 7) looks them up.
 */
public final class ViewBindingFactory implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView startIcon;

  /**
   * trailingView is typed ImageView, so whatever finds it must supply an image view.
   */
  @NonNull
  public final ImageView trailingView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView subtitleTextView;

  public ViewBindingFactory(@NonNull ConstraintLayout rootView, @NonNull ImageView startIcon, @NonNull ImageView trailingView, @NonNull TextView titleTextView, @NonNull TextView subtitleTextView) {
    this.rootView = rootView;
    this.startIcon = startIcon;
    this.trailingView = trailingView;
    this.titleTextView = titleTextView;
    this.subtitleTextView = subtitleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the root as a plain View, so callers that need the ConstraintLayout read rootView.
    return rootView;
  }
}
