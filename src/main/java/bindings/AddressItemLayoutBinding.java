package bindings;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Views of res/layout/item_address.xml, one additional-info line of an address row; address.AddressItemBinder looks them up. */
public final class AddressItemLayoutBinding implements ViewBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.ImageButton actionButton;

  @NonNull
  public final android.widget.TextView label;

  @NonNull
  public final ru.mibetec.base.ui.views.LinkableTextView linkableText;

  @NonNull
  public final android.widget.TextView textView;

  @NonNull
  public final android.widget.FrameLayout textBlockContainer;

  public AddressItemLayoutBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.ImageView icon, @NonNull android.widget.ImageButton actionButton, @NonNull android.widget.TextView label, @NonNull ru.mibetec.base.ui.views.LinkableTextView linkableText, @NonNull android.widget.TextView textView, @NonNull android.widget.FrameLayout textBlockContainer) {
    this.rootView = rootView;
    this.icon = icon;
    this.actionButton = actionButton;
    this.label = label;
    this.linkableText = linkableText;
    this.textView = textView;
    this.textBlockContainer = textBlockContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
