/*
 * Declares the three Screen factories the recipient-point detail flow moves between;
 * DetailRecipientPointScreens backs each one with a Cicerone fragment screen.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.flow

import com.github.terrakok.cicerone.Screen
import com.zenberel.delivery.client.ui.recipient_point_detail.error.DetailRecipientPointError

/**
 * The child screens of the recipient-point detail flow.
 */
interface DetailRecipientPointViewContract {
    fun provideRecipientPointError(error: DetailRecipientPointError): Screen

    fun provideRecipientPointPhoto(): Screen

    fun provideRecipientPointPhotoWithMap(): Screen
}
