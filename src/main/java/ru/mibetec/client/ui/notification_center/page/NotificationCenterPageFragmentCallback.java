/*
 * One-argument Kotlin function that routes a UI event to the fragment's presenter. callbackType
 * picks the presenter method, and the incoming value supplies the item position, except in the
 * last case, where it is ignored. The presenter is fetched through getPresenter on every call
 * rather than cached here.
 */
package ru.mibetec.client.ui.notification_center.page;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NotificationCenterPageFragmentCallback implements Function1 {
   // 0: item click, 1: promocode order create, 2: promocode copy, other: load more
   public final int callbackType;
   public final NotificationCenterPageFragment fragment;

   public NotificationCenterPageFragmentCallback(NotificationCenterPageFragment fragment, int callbackType) {
      this.callbackType = callbackType;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object value) {
      NotificationCenterPageFragment fragment = this.fragment;
      switch (this.callbackType) {
         case 0: {
            // Unboxing expects an Integer, so a null or non-Integer value throws before the
            // presenter is reached.
            int position = (Integer) value;
            fragment.getPresenter().itemClick(position);
            return Unit.INSTANCE;
         }
         case 1: {
            int position = (Integer) value;
            fragment.getPresenter().promocodeOrderCreateClick(position);
            return Unit.INSTANCE;
         }
         case 2: {
            int position = (Integer) value;
            fragment.getPresenter().promocodeCopyClick(position);
            return Unit.INSTANCE;
         }
         default: {
            // The cast only checks the argument's type, and the value is not otherwise used.
            Unit unit = (Unit) value;
            fragment.getPresenter().needMore();
            return Unit.INSTANCE;
         }
      }
   }
}
