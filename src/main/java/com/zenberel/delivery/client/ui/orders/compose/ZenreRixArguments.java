/*
 * Reads typed values from a fragment's arguments Bundle under fixed keys. Those keys must match
 * the ones used when the Bundle was filled.
 */
package com.zenberel.delivery.client.ui.orders.compose;

import android.os.Bundle;

import java.io.Serializable;

import ru.mibetec.base.model.order.OrderFormType;
import ru.mibetec.client.model.shared.SmsRequestContext;
import ru.mibetec.client.ui.orders_list.page.OrderPageType;
import ru.mibetec.model.compose_order.local.AddressSelectionParameters;

public abstract class ZenreRixArguments {
    public static Serializable getOrderFormType(Bundle bundle) {
        // The Class-taking getSerializable returns null when the key is absent or holds another
        // type, so callers must handle null.
        return bundle.getSerializable("order_form_type", OrderFormType.class);
    }

    public static Object getParameters(Bundle bundle) {
        // The parcelable is read as AddressSelectionParameters but returned as Object, so callers
        // must cast it.
        return bundle.getParcelable("parameters", AddressSelectionParameters.class);
    }

    public static Serializable getSmsRequestContext(Bundle bundle) {
        return bundle.getSerializable("sms_request_context", SmsRequestContext.class);
    }

    public static Serializable getPageType(Bundle bundle) {
        return bundle.getSerializable("pageType", OrderPageType.class);
    }
}
