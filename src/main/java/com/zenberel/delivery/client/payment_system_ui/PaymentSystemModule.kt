package com.zenberel.delivery.client.payment_system_ui

/** A module of AppComponent, whose factories read nothing from it; [kind] tells the merged modules apart. */
@Suppress("UNUSED_PARAMETER")
class PaymentSystemModule(kind: Int)
