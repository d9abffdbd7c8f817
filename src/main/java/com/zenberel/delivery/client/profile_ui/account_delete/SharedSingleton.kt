package com.zenberel.delivery.client.profile_ui.account_delete

/** A process-wide instance shared by the chat SDK's user lookups, made on first use; [kind] names its user. */
class SharedSingleton(val kind: Int) {

    companion object {
        @JvmField
        var instance: SharedSingleton? = null
    }
}
