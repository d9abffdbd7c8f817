package com.zenberel.delivery.client.ui.orders.details.map

import com.zenberel.delivery.client.login_ui.ScreenFactoryContract

/** The screens the detail map flow opens, as its presenter takes them. */
typealias MapScreenFactoryContract = ScreenFactoryContract
