/*
 * Wraps each of the detail flow's three child fragments in a Cicerone FragmentScreen for the
 * flow's router to open. Each screen holds a creator lambda, so a new fragment is made whenever
 * the screen's fragment is created rather than when the method runs.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.flow

import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.FullscreenDetailRecipientPointFlowFragment
import com.zenberel.delivery.client.ui.recipient_point_detail.error.DetailRecipientPointError
import com.zenberel.delivery.client.ui.recipient_point_detail.error.DetailRecipientPointErrorFragment
import com.zenberel.delivery.client.ui.recipient_point_detail.map.DetailRecipientPointMapFlowFragment

/**
 * A finished point shows its details full screen; any other adds the map.
 */
class DetailRecipientPointScreens : DetailRecipientPointViewContract {
    /**
     * The error is captured by the lambda and handed to newInstance each time the fragment is
     * created.
     */
    override fun provideRecipientPointError(error: DetailRecipientPointError): Screen =
        FragmentScreen { DetailRecipientPointErrorFragment.newInstance(error) }

    override fun provideRecipientPointPhoto(): Screen =
        FragmentScreen { FullscreenDetailRecipientPointFlowFragment() }

    override fun provideRecipientPointPhotoWithMap(): Screen =
        FragmentScreen { DetailRecipientPointMapFlowFragment() }
}
