/*
 * Holds the message dialog layout's views, each found once by id when the layout is inflated, so
 * callers use fields instead of lookups. inflate builds the view tree and checks every child view,
 * then the private constructor stores the root and the five children.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zenberel.delivery.client.R;

/** Binds res/layout/message_dialog.xml. */
public final class MessageDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final FrameLayout customViewContainer;

  @NonNull
  public final LinearLayout buttons;

  /**
   * Private, so inflate is the only way to build a binding, and every field arrives already
   * checked as non-null.
   */
  private MessageDialogBinding(@NonNull LinearLayout root, @NonNull ImageView icon, @NonNull TextView titleView,
      @NonNull TextView messageView, @NonNull FrameLayout customViewContainer, @NonNull LinearLayout buttons) {
    this.root = root;
    this.icon = icon;
    this.titleView = titleView;
    this.messageView = messageView;
    this.customViewContainer = customViewContainer;
    this.buttons = buttons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /** Inflates the layout without attaching it; the dialog sets it as its content view. */
  @NonNull
  public static MessageDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // Passing false for attachToRoot means parent only supplies layout params. Parent may be null.
    View root = inflater.inflate(R.layout.message_dialog, parent, false);
    // requireNonNull names each view, so a layout without one of these ids fails here with a
    // NullPointerException naming the missing view, not later. The root is cast to LinearLayout,
    // so a different root type throws ClassCastException.
    return new MessageDialogBinding((LinearLayout) root,
        java.util.Objects.requireNonNull(root.findViewById(R.id.icon), "icon"),
        java.util.Objects.requireNonNull(root.findViewById(R.id.titleView), "titleView"),
        java.util.Objects.requireNonNull(root.findViewById(R.id.messageView), "messageView"),
        java.util.Objects.requireNonNull(root.findViewById(R.id.customViewContainer), "customViewContainer"),
        java.util.Objects.requireNonNull(root.findViewById(R.id.buttons), "buttons"));
  }
}
