package startup

import com.zenberel.delivery.client.App
import config.client.AppClientConfig
import io.reactivex.functions.Consumer

/**
 * The application's own callbacks; kind picks the body. 0 runs once the app has stayed without a
 * started activity for the foreground delay, 1 receives each client config update.
 */
class StartupTask(private val app: App, private val kind: Int) : Runnable, Consumer<Any> {

    override fun run() {
        app.isInBackground = true
    }

    /** The holiday launcher icon and the support chat's engine follow the config: the active holiday's alias is enabled. */
    override fun accept(config: Any) {
        app.chatEngineRouter.appClientConfig = config as AppClientConfig
        app.pushManager.updateLauncherAlias(app.pushManager.getActiveHoliday())
    }
}
