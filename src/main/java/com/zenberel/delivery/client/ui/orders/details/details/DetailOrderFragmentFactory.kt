/*
 * Builds the navigation screen for order details: kind chooses which fragment is created, and
 * fullscreen is passed to it as a bundle argument.
 */
package com.zenberel.delivery.client.ui.orders.details.details

import app.navigation.FragmentScreen
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointFragment

class DetailOrderFragmentFactory(
        val fullscreen: Boolean,
        val kind: Int) : FragmentScreen {

    override fun createFragment(factory: FragmentFactory): Fragment {
        // Only kind 0 yields DetailOrderFragment; any other value, for example 1 or -1, yields
        // DetailRecipientPointFragment.
        return when(kind) {
            0 -> DetailOrderFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("fullscreenMode", fullscreen)
                }
            }
            else -> DetailRecipientPointFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("fullscreenMode", fullscreen)
                }
            }
        }
    }

    /**
     * Both kinds share this one key.
     */
    override val screenKey: String get() = "order_details"

    override val shouldReplace: Boolean get() = true
}
