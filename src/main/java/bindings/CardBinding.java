/*
 * Holds direct references to the twelve views of a card layout, so callers can reach them without
 * repeated lookups. The constructor only stores what it is given, and getRoot returns the
 * FrameLayout passed as root, which is the view to attach to a parent.
 */
package bindings;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class CardBinding implements androidx.viewbinding.ViewBinding {
   public final ConstraintLayout card;
   public final ImageButton action;
   public final TextView primaryText;
   public final TextView secondaryText;
   public final ImageView image;
   public final Button button;
   public final ImageView icon;
   public final LinearLayout header;

   /**
    * Arguments are stored as given with no null checks, so whatever creates the binding must have
    * resolved every view first.
    */
   public CardBinding(FrameLayout root, ImageView icon, LinearLayout header, ImageButton action, TextView title, TextView subtitle, ImageView image, ConstraintLayout card, LinearLayout footer, TextView primaryText, TextView secondaryText, Button button) {
      this.root = root;
      this.icon = icon;
      this.header = header;
      this.action = action;
      this.title = title;
      this.subtitle = subtitle;
      this.image = image;
      this.card = card;
      this.footer = footer;
      this.primaryText = primaryText;
      this.secondaryText = secondaryText;
      this.button = button;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }

   public final FrameLayout root;
   public final LinearLayout footer;
   public final TextView title;
   public final TextView subtitle;
}
