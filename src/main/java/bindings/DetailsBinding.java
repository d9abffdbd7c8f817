/*
 * Keeps typed references to the views of a details screen: header texts and icon, a progress bar,
 * a scrollable content area, a bottom panel and several buttons. The constructor copies each
 * argument into its matching final field, and getRoot returns the outer FrameLayout. The screen is
 * shown by attaching that root, while the other fields are used to fill in and wire up its parts.
 */
package bindings;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import ru.mibetec.base.ui.bottom_panel.BottomPanel;
import ru.mibetec.base.ui.views.SupportScrollView;

public final class DetailsBinding implements androidx.viewbinding.ViewBinding {
   public final Button actionButton;
   public final BottomPanel bottomPanel;
   public final ImageButton closeButton;
   public final LinearLayout content;
   public final TextView footer;
   public final FrameLayout frame;
   public final TextView title;

   /**
    * Parameter order differs from field declaration order, and some neighbouring parameters share
    * a type, such as caption and subtitle as TextViews. Swapping such arguments still compiles but
    * binds the wrong view.
    */
   public DetailsBinding(FrameLayout root, TextView title, BottomPanel bottomPanel, Button actionButton, ImageButton closeButton, ImageButton backButton, TextView caption, TextView subtitle, ImageView icon, ProgressBar progress, LinearLayout content, TextView footer, FrameLayout frame, SupportScrollView scrollView, TextView primaryButton, Button secondaryButton) {
      this.root = root;
      this.title = title;
      this.bottomPanel = bottomPanel;
      this.actionButton = actionButton;
      this.closeButton = closeButton;
      this.backButton = backButton;
      this.caption = caption;
      this.subtitle = subtitle;
      this.icon = icon;
      this.progress = progress;
      this.content = content;
      this.footer = footer;
      this.frame = frame;
      this.scrollView = scrollView;
      this.primaryButton = primaryButton;
      this.secondaryButton = secondaryButton;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }

   public final FrameLayout root;

   public final ImageButton backButton;

   public final TextView caption;

   public final ImageView icon;

   public final ProgressBar progress;

   public final SupportScrollView scrollView;
   public final TextView subtitle;

   public final TextView primaryButton;
   public final Button secondaryButton;
}
