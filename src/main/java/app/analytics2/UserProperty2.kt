package app.analytics2

import ru.mibetec.model.analytics.base.AnalyticsSystemType
import ru.mibetec.model.analytics.base.UserProperty

/**
 * A null value is allowed; by default the property goes to Firebase only, with SET behavior.
 */
abstract class UserProperty2(
    val key: String,
    val value: String?,
    val systems: List<AnalyticsSystemType> = listOf(AnalyticsSystemType.FIREBASE),
    val behavior: UserProperty.Behavior = UserProperty.Behavior.SET
) {

    /**
     * The form with a defaults mask first: bit 4 gives systems its default; behavior is SET.
     */
    constructor(defaults: Int, key: String?, value: String?, systems: List<*>?) : this(
        key!!,
        value,
        if (defaults and 4 != 0) listOf(AnalyticsSystemType.FIREBASE) else systems as List<AnalyticsSystemType>
    )
}
