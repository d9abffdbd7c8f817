// DispatchAdapter's members that no file of the build calls: the chat SDK's lazily created repository, a window-insets padding listener and a Firebase component registrar R8 merged into it; the app builds DispatchAdapter only as a Dagger module (kinds 1, 2, 9, 25).
// Moved here unchanged from DispatchAdapter.java; out of the build (README)
package com.zenberel.delivery.client.ui.auto_update;

import android.view.View;
import androidx.core.view.H0_2;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;
import components.ComponentCreator;
import containers.AddressSelectionView;
import io.jaldafen.android.data.repositories.i_2;
import layout.AppComponent;
import layout.DetailRecipientPointMapView;

abstract class DispatchAdapterUncalled implements ComponentCreator, AppComponent {
   public int kind;

   // Lazily creates the shared instance (double-checked locking).
   public i_2 getRepository() {
      // Read without the lock first, so calls after creation never synchronize.
      i_2 existing = i_2.e;
      i_2 instance;
      if (existing == null) {
         synchronized(this) {
            // Read again under the lock: another thread may have stored an instance after the
            // first read.
            instance = i_2.e;
            if (instance == null) {
               instance = new i_2();
               i_2.e = instance;
            }
         }

         return instance;
      } else {
         return existing;
      }
   }

   @Override
   public H0_2 onApplyWindowInsets(View view, H0_2 insets, DetailRecipientPointMapView padding) {
      // Mutates the padding holder passed in, so applying the same holder twice adds the insets
      // twice.
      padding.bottom += insets.a();
      boolean isRtl;
      // 1 is View.LAYOUT_DIRECTION_RTL.
      if (view.getLayoutDirection() == 1) {
         isRtl = true;
      } else {
         isRtl = false;
      }

      int leftInset = insets.b();
      int rightInset = insets.c();
      // In right-to-left layouts the start side is on the right.
      int startInset = leftInset;
      if (isRtl) {
         startInset = rightInset;
      }

      // Example: LTR, start 16 and leftInset 24 gives start 40; in RTL start adds rightInset
      // instead.
      padding.start += startInset;
      int endInset;
      if (isRtl) {
         endInset = leftInset;
      } else {
         endInset = rightInset;
      }

      padding.end += endInset;
      // Relative padding, so start and end follow the layout direction checked above.
      view.setPaddingRelative(padding.start, padding.top, padding.end, padding.bottom);
      // The insets are passed on unchanged, not consumed.
      return insets;
   }

   @Override
   public Object registerComponents(AddressSelectionView container) {
      switch(this.kind) {
      default:
         return AnalyticsConnectorRegistrar.zza(container);
      }
   }
}
