@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zenberel.delivery.client.ui.orders.details.details.items.orderinfo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.legend.DelegateBindingFactory
import app.legend.DelegateBindingInitializer
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate
import order.info.OrderInfoItem

/** Order info rows: binding type 5 (title and subtitle card), bound by item binder type 2. */
@Suppress("UNCHECKED_CAST")
fun orderInfoDelegate(): AdapterDelegate<List<Any>> =
    DslViewBindingListAdapterDelegate<OrderInfoItem, Any, ViewBinding>(
        DelegateBindingFactory(5) as (LayoutInflater, ViewGroup) -> ViewBinding,
        OrderInfoItemMatcher,
        DelegateBindingInitializer(2),
        OrderInfoInflater
    )
