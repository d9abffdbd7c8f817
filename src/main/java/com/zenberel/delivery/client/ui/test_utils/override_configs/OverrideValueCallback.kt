package com.zenberel.delivery.client.ui.test_utils.override_configs

class OverrideValueCallback(private val fragment: OverrideValueFragment, private val key: String, private val kind: Int) :
    Function1<Any, Unit> {
    // Kind 0 forwards an edited string, any other kind an edited boolean
    override operator fun invoke(p1: Any) {
        // The kind must match the editor's value type, otherwise the cast throws
        // ClassCastException.
        when (kind) {
            0 -> fragment.presenter.onValueChanged(key, p1 as String)
            else -> fragment.presenter.onValueChanged(key, p1 as Boolean)
        }
    }
}
