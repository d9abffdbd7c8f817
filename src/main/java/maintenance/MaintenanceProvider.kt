package maintenance

import appconfig.AppConfigProvider
import ru.mibetec.model.maintenance_mode.UseCase

/**
 * Maintenance mode: the server config does not allow creating orders. The start-up screen is shown
 * once per process; [showDialogOnStart] is set once it has been shown.
 */
class MaintenanceProvider(val appConfigRepository: AppConfigProvider) {

    var showDialogOnStart = false

    fun isUnderMaintenance(useCase: UseCase): Boolean {
        if (appConfigRepository.getAppServerConfig().isOrderCreationAllowed) {
            return false
        }
        return when (useCase) {
            UseCase.ON_CREATE_ORDER -> true
            UseCase.ON_START -> !showDialogOnStart
        }
    }
}
