@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zenberel.delivery.client.ui.orders.details.legend.items.legend

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.legend.DelegateBindingFactory
import app.legend.DelegateBindingInitializer
import app.legend.LegendItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate

/** Legend rows (marker icon and its description): binding type 0, bound by item binder type 0. */
@Suppress("UNCHECKED_CAST")
fun legendDelegate(): AdapterDelegate<List<Any>> =
    DslViewBindingListAdapterDelegate<LegendItem, Any, ViewBinding>(
        DelegateBindingFactory(0) as (LayoutInflater, ViewGroup) -> ViewBinding,
        LegendItemPredicate as (Any, List<Any>, Int) -> Boolean,
        DelegateBindingInitializer(0),
        LegendInflater
    )
