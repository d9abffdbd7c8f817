/*
 * Inflates the confirmation dialog layout and gathers its required views into one holder, failing
 * fast if any of them is absent. inflate does the work: it creates the view tree, optionally adds
 * it to the parent, then looks up each child by id in a fixed order. It reaches the constructor
 * only when every lookup succeeds. The public constructor takes views already found and checks
 * nothing.
 */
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
import com.zenberel.delivery.client.R;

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

  @NonNull
  public static ConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // the parent, which the FrameLayout cast below relies on; attaching is done separately
    // afterwards.
    View rootView = inflater.inflate(R.layout.dialog_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // id is updated before each lookup, so after any break it names the first missing view.
    // Example: with positive_button and buttons_layout found but negative_button absent, id holds
    // R.id.negative_button.
    int id;
    // The last statement inside returns, so only a break can reach the code after this block, and
    // that code runs solely for a missing view.
    missingId: {
      id = R.id.positive_button;
      Button positiveButton = (Button) ViewBindings.findChildViewById(rootView, R.id.positive_button);
      if (positiveButton == null) {
        break missingId;
      }
      id = R.id.buttons_layout;
      LinearLayout buttonsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.buttons_layout);
      if (buttonsLayout == null) {
        break missingId;
      }
      id = R.id.negative_button;
      Button negativeButton = (Button) ViewBindings.findChildViewById(rootView, R.id.negative_button);
      if (negativeButton == null) {
        break missingId;
      }
      id = R.id.second_image_view_1;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.second_image_view_1);
      if (iconView == null) {
        break missingId;
      }
      id = R.id.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_text);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.first_text_view_2;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, R.id.first_text_view_2);
      if (messageText == null) {
        break missingId;
      }
      // A layout whose root is not a FrameLayout throws ClassCastException here, not the
      // missing-view exception.
      return new ConfirmationDialogBinding((FrameLayout) rootView, positiveButton, negativeButton,
          iconView, titleText, messageText);
    }
    // getResourceName returns the full package:type/entry name, so the message identifies the
    // missing view precisely.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
