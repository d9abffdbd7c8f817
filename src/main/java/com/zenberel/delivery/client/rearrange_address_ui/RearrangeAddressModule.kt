package com.zenberel.delivery.client.rearrange_address_ui

/** A module of AppComponent, whose factories read nothing from it; [kind] tells the merged modules apart. */
@Suppress("UNUSED_PARAMETER")
class RearrangeAddressModule(kind: Int)
