package com.zenberel.delivery.client.ui.registration.presentation

import app.di.ServiceFactory
import app.di.factory.ServiceProviderFactory
import com.zenberel.delivery.client.ui.recipient_point_detail.map.DetailRecipientPointMapSession
import dagger.internal.Factory
import dagger.internal.Provider

/** The injectors' name for [PresenterFactory]'s RecipientPointsPagePresenter case (tag 3). */
class PagePresenterFactory(
    module: DetailRecipientPointMapSession,
    master: Provider<*>,
    child: Provider<*>,
    serviceProviderFactory: ServiceProviderFactory,
    serviceFactory: ServiceFactory,
    thirdProvider: Provider<*>,
    fourthProvider: Provider<*>,
    fifthProvider: Provider<*>,
) : Factory<Any> by PresenterFactory(module, master, child, serviceProviderFactory, serviceFactory, thirdProvider, fourthProvider, fifthProvider)
