// ClickDispatcher's kinds that no caller in this app builds (0); callers build only 1, 2, 3, 4, default.
// Moved here unchanged from ClickDispatcher.java; out of the build (README)
package app.click;

import android.view.View;
import com.zenberel.delivery.client.ui.orders.details.details.OrderAddressCallback;
import com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.PaymentMethodsProfileCallback;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import kotlin.jvm.functions.Function1;

abstract class ClickDispatcherUncalled {
    public int mode;

    public final Object uncalledKinds() {
        switch (mode) {
         // Mode 0 also needs the holder's item to be a BankCardItem and passes only its id. The
         // item is read on each click, so the holder's current item is used
         case 0:
            target = this.callback;
            ((PaymentMethodsProfileCallback)target).invoke(((BankCardItem)this.holder.getItem()).getId());
            return;
        }
        return null;
    }
}
