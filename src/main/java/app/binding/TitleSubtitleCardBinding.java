/*
 * Has the same shape as TitleSubtitleBinding: a ConstraintLayout root, a required title and a
 * nullable subtitle, stored by the constructor without checks. getRoot returns the root, and
 * subtitleText needs a null check before use.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class TitleSubtitleCardBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView titleText;

  @Nullable
  public final TextView subtitleText;

  public TitleSubtitleCardBinding(@NonNull ConstraintLayout root, @NonNull TextView titleText,
      @Nullable TextView subtitleText) {
    this.root = root;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
