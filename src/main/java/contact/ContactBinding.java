/*
 * Holds the views of one contact row, each passed to the constructor and kept in a final field.
 * getRoot returns the constraint layout so the row can be attached as a whole.
 */
package contact;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Views of res/layout/item_contact.xml, an onboarding row: its icon, description, accessory icon and title. */
public final class ContactBinding implements ViewBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.ImageView imageView;

  @NonNull
  public final android.widget.TextView descriptionTextView;

  @NonNull
  public final android.widget.ImageView accessoryView;

  @NonNull
  public final android.widget.TextView titleTextView;

  /**
   * Each argument is stored as given, so the caller must have found all five views, none null,
   * before building the binding.
   */
  public ContactBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.ImageView imageView, @NonNull android.widget.TextView descriptionTextView, @NonNull android.widget.ImageView accessoryView, @NonNull android.widget.TextView titleTextView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.descriptionTextView = descriptionTextView;
    this.accessoryView = accessoryView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the typed root field as a plain View, as the ViewBinding interface requires.
    return rootView;
  }
}
