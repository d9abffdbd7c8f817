/*
 * Forwards a view click to one callback, passing the item the adapter delegate view holder is
 * bound to at the moment of the click. Every mode branch, listed or default, makes the same invoke
 * call, so the mode value does not change what the callback receives.
 */
package app.click;

import android.view.View;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import kotlin.jvm.functions.Function1;

public final class ClickDispatcher implements View.OnClickListener {
   // selects which callback type receives the click
   public final int mode;
   public final Function1 callback;
   public final AdapterDelegateViewBindingViewHolder holder;

   public ClickDispatcher(Function1 callback, AdapterDelegateViewBindingViewHolder holder, int mode) {
      this.mode = mode;
      this.callback = callback;
      this.holder = holder;
   }

   @Override
   public final void onClick(View view) {
      Function1 target;
      // The item is read from the holder on each click rather than stored at construction, so a
      // recycled holder passes whatever item it is bound to when tapped.
      switch (this.mode) {
         case 1:
            target = this.callback;
            target.invoke(this.holder.getItem());
            return;
         case 2:
            target = this.callback;
            target.invoke(this.holder.getItem());
            return;
         case 3:
            target = this.callback;
            target.invoke(this.holder.getItem());
            return;
         case 4:
            target = this.callback;
            target.invoke(this.holder.getItem());
            return;
         // Mode 4 and every unlisted mode pass the item to an address row callback
         default:
            target = this.callback;
            target.invoke(this.holder.getItem());
      }
   }
}
