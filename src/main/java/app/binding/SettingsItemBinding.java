/*
 * Inflates or binds a settings row of a back button, three texts, a progress bar and a switch
 * under a LinearLayout root. inflate builds the layout detached, optionally adds it to the parent,
 * then calls bind. bind fetches the six children by id and passes them to the constructor in field
 * order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import com.zenberel.delivery.client.R;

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

  @NonNull
  public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Detached inflation keeps root as the layout's own view, which bind casts to LinearLayout;
    // any other root type throws ClassCastException there.
    View root = inflater.inflate(R.layout.settings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsItemBinding bind(@NonNull View rootView) {
    // None of the six lookups is checked, so an id absent from the layout leaves its field null.
    // The three TextView arguments share a type, so argument position alone ties each id to its
    // field.
    return new SettingsItemBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.back_button), rootView.findViewById(R.id.title_text),
        rootView.findViewById(R.id.subtitle_text), rootView.findViewById(R.id.value_text),
        rootView.findViewById(R.id.progress_bar), rootView.findViewById(R.id.toggle));
  }
}
