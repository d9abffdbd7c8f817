package com.zenberel.delivery.client.rearrange_address_ui.list

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

/** The reorder screen's list of address rows. */
class RearrangeAddressAdapter(delegate: AdapterDelegate<List<Any>>) : ListDelegationAdapter<List<Any>>(delegate)
