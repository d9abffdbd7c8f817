/*
 * Wraps an indeterminate ProgressBar, built in code, as the binding for
 * AddressSuggestionsIndicatorItem. The empty block binds nothing, so the spinner looks the same
 * for every such item.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection.items.loading

import android.widget.ProgressBar
import androidx.viewbinding.ViewBinding
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import suggestionsloading.AddressSuggestionsIndicatorItem

/** The row shown while suggestions load. */
fun addressLoadingDelegate() =
    adapterDelegateViewBinding<AddressSuggestionsIndicatorItem, Any, ViewBinding>({ _, parent ->
        val progress = ProgressBar(parent.context).apply { isIndeterminate = true }
        ViewBinding { progress }
    }) {}
