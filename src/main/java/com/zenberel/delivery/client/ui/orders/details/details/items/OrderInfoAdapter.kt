package com.zenberel.delivery.client.ui.orders.details.details.items

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

/** The order details' list of order info rows (title and text). */
class OrderInfoAdapter(delegate: AdapterDelegate<List<Any>>) : ListDelegationAdapter<List<Any>>(delegate)
