/*
 * Bundles one alert button's title, style and optional click callback.
 */
package app.dialog

import ru.mibetec.base.ui.alerts.AlertMessageOption

class AlertButtonSpec constructor(
        val title: CharSequence,
        val style: AlertMessageOption.Style,
        val onClick: (() -> Unit)?
)
