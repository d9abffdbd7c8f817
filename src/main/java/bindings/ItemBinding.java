/*
 * Binds several small list-item layouts through one class. The factories inflate or receive a
 * view, look up two required children by ID and pass them, with a kind number, to a constructor.
 * getRoot uses kind to choose which field to return and which class to cast it to. If a child is
 * missing, the factory throws NullPointerException naming the first absent ID.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenberel.delivery.client.R;
import ru.mibetec.base.ui.views.CustomTextInputLayout;

import androidx.viewbinding.ViewBindings;

public final class ItemBinding implements androidx.viewbinding.ViewBinding {
   /**
    * The factories here use 0 for a LinearLayout root, 6 for a FrameLayout and 7 for a
    * ConstraintLayout; the three-argument constructor fixes 4.
    */
   public final int kind;
   public final View extraView;
   public final ViewGroup rootLayout;
   public final TextView titleView;

   public ItemBinding(ConstraintLayout rootLayout, View extraView, TextView titleView, int kind) {
      this.kind = kind;
      this.rootLayout = rootLayout;
      this.extraView = extraView;
      this.titleView = titleView;
   }

   /**
    * Here the ConstraintLayout arrives as extraView and is the root, not rootLayout; kind 4 makes
    * getRoot return it.
    */
   public ItemBinding(ConstraintLayout extraView, LinearLayout rootLayout, TextView titleView) {
      this.kind = 4;
      this.extraView = extraView;
      this.rootLayout = rootLayout;
      this.titleView = titleView;
   }

   // The root view depends on which layout this binding was created for
   @Override
   public final View getRoot() {
      // The cast must match the view stored for that kind or it throws ClassCastException; 7 and
      // any unlisted value fall to the default ConstraintLayout case.
      switch(this.kind) {
      case 0:
         return (LinearLayout)this.rootLayout;
      case 1:
         return (ConstraintLayout)this.rootLayout;
      case 2:
         return (CustomTextInputLayout)this.rootLayout;
      case 3:
         return (ConstraintLayout)this.rootLayout;
      case 4:
         return (ConstraintLayout)this.extraView;
      case 5:
         return (LinearLayout)this.rootLayout;
      case 6:
         return (FrameLayout)this.rootLayout;
      default:
         return (ConstraintLayout)this.rootLayout;
      }
   }

   public static ItemBinding inflate(LayoutInflater inflater) {
      // Inflated with no parent and without attaching, so the caller adds the returned root to a
      // container itself.
      View view = inflater.inflate(R.layout.item_two_texts, (ViewGroup)null, false);
      TextView firstText = (TextView)ViewBindings.findChildViewById(view, R.id.first_text_1);
      if (firstText != null) {
         TextView secondText = (TextView)ViewBindings.findChildViewById(view, R.id.title_text_view_2);
         if (secondText != null) {
            // This resolves to the ViewGroup constructor, so firstText becomes titleView and
            // secondText becomes extraView; kind 6 makes the root a FrameLayout.
            return new ItemBinding((FrameLayout)view, firstText, secondText, 6);
         }
      }

      // Reports the first ID not found: when first_text_1 was present, only title_text_view_2 can
      // be the missing one.
      String resourceName = view.getResources().getResourceName(firstText != null ? R.id.title_text_view_2 : R.id.first_text_1);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static ItemBinding inflateWithButton(LayoutInflater inflater) {
      View view = inflater.inflate(R.layout.item_button_text, (ViewGroup)null, false);
      ImageButton button = (ImageButton)ViewBindings.findChildViewById(view, R.id.button);
      if (button != null) {
         TextView text = (TextView)ViewBindings.findChildViewById(view, R.id.address_view);
         if (text != null) {
            // This matches the constructor whose second parameter is a View, so the button becomes
            // extraView and the text becomes titleView.
            return new ItemBinding((ConstraintLayout)view, button, text, 7);
         }
      }

      String resourceName = view.getResources().getResourceName(button != null ? R.id.address_view : R.id.button);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

    public ItemBinding(ViewGroup rootLayout, TextView titleView, View extraView, int kind) {
        this.kind = kind;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.extraView = extraView;
    }

    public static ItemBinding bind(View view) {
        TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.address_view);
        if (titleView != null) {
            View extraView = ViewBindings.findChildViewById(view, R.id.extra_view);
            if (extraView != null) {
                return new ItemBinding((LinearLayout)view, titleView, extraView, 0);
            }
        }

        // Same rule as the other factories: address_view is named unless it was found, in which
        // case extra_view is the missing one.
        String resourceName = view.getResources().getResourceName(titleView != null ? R.id.extra_view : R.id.address_view);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
