/*
 * Builds analytics user-property items for UserProperty2. Two shortcut constructors pass flags 12
 * and a null list: one maps the white-label switch to "enabled" or "disabled", the other records a
 * delivery purpose.
 */
package app.analytics3

import app.analytics2.UserProperty2
import ru.mibetec.model.analytics.base.AnalyticsSystemType
import ru.mibetec.model.analytics.base.UserProperty
import ru.mibetec.model.analytics.base.UserProperty.Behavior

class UserPropertyItem : UserProperty2 {
    constructor(whiteLabelEnabled: Boolean) : super(
        12,
        "settings_whiteLabel",
        if (whiteLabelEnabled) "enabled" else "disabled",
        null
    )
    constructor(deliveryPurpose: String) : super(12, "delivery_purpose", deliveryPurpose, null)
    constructor(flags: Int, name: String?, value: String?, list: List<*>?) : super(flags, name, value, list)
    /**
     * Defaults to the Firebase system with SET behavior. A null name, or an explicit null
     * behavior, throws NullPointerException at the `!!`.
     */
    constructor(
        name: String?,
        value: String?,
        list: List<*>? = listOf(AnalyticsSystemType.FIREBASE),
        behavior: Behavior? = UserProperty.Behavior.SET
    ) : super(name!!, value, list as List<AnalyticsSystemType>, behavior!!)
}
