/*
 * Holds the title and subtitle TextViews of the quick-move sender/recipient item layout under its
 * LinearLayout root. As in the pickup-date binding, there is no bind method. Both lookups happen
 * inside inflate, right after the optional attach.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/** Binds res/layout/quick_move_sender_recipient_item.xml, a two-line test-utils row: its title and its subtitle. */
public final class QuickMoveSenderRecipientItemBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView subtitle;

  private QuickMoveSenderRecipientItemBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView title, @NonNull android.widget.TextView subtitle) {
    this.rootView = rootView;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickMoveSenderRecipientItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false, so the returned view is the item root used for the lookups and the cast
    // below.
    View root = inflater.inflate(R.layout.quick_move_sender_recipient_item, parent, false);
    // With attachToParent true, the parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    android.widget.TextView title = ViewBindings.findChildViewById(root, R.id.title);
    android.widget.TextView subtitle = ViewBindings.findChildViewById(root, R.id.subtitle);
    // Both lookups run before this check, so one test covers both views.
    if (title == null || subtitle == null) {
      // Only one id is reported: title when it is missing, otherwise subtitle. With both missing,
      // the message names title alone.
      int missing = title == null ? R.id.title : R.id.subtitle;
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(missing));
    }
    // The item root must be a LinearLayout or this cast throws ClassCastException.
    return new QuickMoveSenderRecipientItemBinding((android.widget.LinearLayout) root, title, subtitle);
  }
}
