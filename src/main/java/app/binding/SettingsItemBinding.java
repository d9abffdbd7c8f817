package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

public final class SettingsItemBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwitchCompat toggle;

  /**
   * titleText, subtitleText and valueText share a type, so the compiler does not check their
   * order.
   */
  public SettingsItemBinding(@NonNull LinearLayout root, @NonNull ImageButton backButton,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView valueText,
      @NonNull ProgressBar progressBar, @NonNull SwitchCompat toggle) {
    this.root = root;
    this.backButton = backButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.progressBar = progressBar;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
