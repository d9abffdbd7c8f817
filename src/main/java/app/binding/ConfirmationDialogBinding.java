package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;

/**
 * 確認ダイアログ用のVB
 */
public final class ConfirmationDialogBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  public ConfirmationDialogBinding(@NonNull FrameLayout root, @NonNull Button positiveButton,
      @NonNull Button negativeButton, @NonNull ImageView iconView, @NonNull TextView titleText,
      @NonNull TextView messageText) {
    this.root = root;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.iconView = iconView;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  /**
   * Inflates the layout and resolves its views, throwing NullPointerException that names the first
   * missing ID. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so parent only supplies layout params. The view is added
    // below only when requested.
    View rootView = inflater.inflate(2131558597, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Holds the ID being looked up, so the exception after the block names the view that was
    // missing.
    int id;
    missingId: {
      id = 2131361813;
      Button positiveButton = (Button) ViewBindings.findChildViewById(rootView, 2131361813);
      if (positiveButton == null) {
        break missingId;
      }
      id = 2131362025;
      // Looked up only to require it. If it is missing, inflation fails like the others, even
      // though no field keeps it.
      LinearLayout buttonsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362025);
      if (buttonsLayout == null) {
        break missingId;
      }
      id = 2131362212;
      Button negativeButton = (Button) ViewBindings.findChildViewById(rootView, 2131362212);
      if (negativeButton == null) {
        break missingId;
      }
      id = 2131362483;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, 2131362483);
      if (iconView == null) {
        break missingId;
      }
      id = 2131362636;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, 2131362636);
      if (titleText == null) {
        break missingId;
      }
      id = 2131363163;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, 2131363163);
      if (messageText == null) {
        break missingId;
      }
      // This cast throws ClassCastException if the layout root is not a FrameLayout.
      return new ConfirmationDialogBinding((FrameLayout) rootView, positiveButton, negativeButton,
          iconView, titleText, messageText);
    }
    // Reached only through break, that is, when a lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
