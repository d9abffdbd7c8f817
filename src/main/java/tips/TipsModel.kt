package tips

import appconfig.AppConfigProvider
import com.talledor.base.jsonstorage.KeyValueStorage

/**
 * The tips pop-ups' model: the app config and the "tips_ui" section that App migrates the
 * pop-ups' shown flags into. The component builds it; nothing in this version reads it.
 */
class TipsModel(val configProvider: AppConfigProvider, val storage: KeyValueStorage)
