/*
 * Wraps a single FrameLayout as a view binding; kind is stored alongside it, and getRoot returns
 * that layout whatever kind holds.
 */
package bindings;

import android.view.View;
import android.widget.FrameLayout;

public final class FrameBinding implements androidx.viewbinding.ViewBinding {
   public final int kind;
   public final FrameLayout layout;

   public FrameBinding(FrameLayout layout, int kind) {
      this.kind = kind;
      this.layout = layout;
   }

   @Override
   public final View getRoot() {
      switch(this.kind) {
      case 0:
         return this.layout;
      default:
         return this.layout;
      }
   }
}
