/*
 * For GoogleTermsAndConditionsMessage items, inflates the platform's one-line list row and sets
 * its text from a string resource on each bind, so the text never depends on the item's fields.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection.items.logo

import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.zenberel.delivery.client.R
import googleterms.GoogleTermsAndConditionsMessage
import com.zenberel.delivery.client.ui.orders.create.address_selection.items.inflateItem

/** The row under Google's suggestions that names where they came from. */
fun addressSourceLogoDelegate() =
    adapterDelegateViewBinding<GoogleTermsAndConditionsMessage, Any, ViewBinding>(inflateItem(android.R.layout.simple_list_item_1)) {
        // The cast holds because the root of simple_list_item_1 is itself a TextView.
        bind { (binding.root as TextView).setText(R.string.address_suggestions_powered_by_google) }
    }
