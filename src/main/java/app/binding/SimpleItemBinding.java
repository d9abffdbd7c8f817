/*
 * Builds one list row: inflate creates the layout detached from the list, then looks up five views
 * under its root in a fixed order and wraps them with the root. Each lookup checks for null at
 * once and throws NullPointerException naming the missing id. A broken layout therefore fails on
 * the first absent view, not later when a field is used.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenberel.delivery.client.R;

/** Binds res/layout/item_simple.xml: a payment method row, its icon, title, subtitle and buttons. */
public final class SimpleItemBinding implements ViewBinding {
  @NonNull
  public final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView iconImageView;

  @NonNull
  public final android.widget.TextView titleTextView;

  @NonNull
  public final android.widget.TextView subtitle;

  @NonNull
  public final android.widget.Button topUpButton;

  @NonNull
  public final android.widget.ImageView removeButton;

  private SimpleItemBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView iconImageView, @NonNull android.widget.TextView titleTextView, @NonNull android.widget.TextView subtitle, @NonNull android.widget.Button topUpButton, @NonNull android.widget.ImageView removeButton) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.titleTextView = titleTextView;
    this.subtitle = subtitle;
    this.topUpButton = topUpButton;
    this.removeButton = removeButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflated with the parent's layout params but not attached; the list adds the row itself. */
  @NonNull
  public static SimpleItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    View root = inflater.inflate(R.layout.item_simple, parent, false);
    // Searches only below root, skipping root itself, and casts the match to ImageView; a view of
    // another type under this id throws ClassCastException.
    android.widget.ImageView iconImageView = ViewBindings.findChildViewById(root, R.id.iconImageView);
    if (iconImageView == null) {
      // getResourceName turns the numeric id into its resource name for the message.
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.iconImageView));
    }
    android.widget.TextView titleTextView = ViewBindings.findChildViewById(root, R.id.titleTextView);
    if (titleTextView == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.titleTextView));
    }
    android.widget.TextView subtitle = ViewBindings.findChildViewById(root, R.id.subtitle);
    if (subtitle == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.subtitle));
    }
    // topUpButton is a Button while removeButton below is an ImageView, so swapping their widget
    // types in the layout breaks these casts.
    android.widget.Button topUpButton = ViewBindings.findChildViewById(root, R.id.topUpButton);
    if (topUpButton == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.topUpButton));
    }
    android.widget.ImageView removeButton = ViewBindings.findChildViewById(root, R.id.removeButton);
    if (removeButton == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.removeButton));
    }
    // The LinearLayout cast comes last, so a root of another type throws ClassCastException only
    // after all five lookups succeed.
    return new SimpleItemBinding((android.widget.LinearLayout) root, iconImageView, titleTextView, subtitle, topUpButton, removeButton);
  }
}
