package com.zenberel.delivery.client.profile_ui.account_delete

/** A module of AppComponent, whose factories read nothing from it; [kind] tells the merged modules apart. */
@Suppress("UNUSED_PARAMETER")
class AccountDeleteModule(kind: Int)
