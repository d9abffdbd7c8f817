package com.zenberel.delivery.client.ui.recipient_point_detail.map

/** The module that the orders list flow's injector hands to its presenter factory. */
typealias OrdersListFlowModule = DetailRecipientPointMapSession
