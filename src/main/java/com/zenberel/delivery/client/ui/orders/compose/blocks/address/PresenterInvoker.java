package com.zenberel.delivery.client.ui.orders.compose.blocks.address;

import kotlin.jvm.functions.Function1;

import ru.mibetec.base.utils.GeoLocation;
import ru.mibetec.model.compose_order.local.SameDayDeliveryInterval;

import geocode.GeocoderResult;

/**
 * Adapts one ZenreRixAddressPresenter callback to a Kotlin Function1, so a single class can
 * serve as several different callbacks. The argument is cast to the type the chosen callback
 * expects, so a wrong argument type throws ClassCastException.
 */
public final class PresenterInvoker implements Function1 {
   public final int kind;
   public final ZenreRixAddressPresenter presenter;

   public PresenterInvoker(ZenreRixAddressPresenter presenter, int kind) {
      this.kind = kind;
      this.presenter = presenter;
   }

   @Override
   public final Object invoke(Object argument) {
      Object result;
      // kind selects which presenter callback this function forwards to
      switch(this.kind) {
      case 0:
         result = ZenreRixAddressPresenter.setPreCourierInstructionsTag(this.presenter, (String)argument);
         break;
      case 1:
         result = ZenreRixAddressPresenter.geocodeUserLocation(this.presenter, (GeoLocation)argument);
         break;
      case 2:
         result = ZenreRixAddressPresenter.saveUserLocation(this.presenter, (GeocoderResult)argument);
         break;
      case 3:
         result = ZenreRixAddressPresenter.showUserLocationError(this.presenter, (Throwable)argument);
         break;
      // Any kind outside 0 to 3 lands here, so an unknown kind is treated as a same-day interval.
      default:
         result = ZenreRixAddressPresenter.applySameDayInterval(this.presenter, (SameDayDeliveryInterval)argument);
      }

      return result;
   }
}
