// Stand-in for the Galvenor mobile SDK (marketing pushes and in-app messages), which no registry
// serves: it keeps what the app hands it (push clicks, push tokens, operations, the in-app
// callback) in memory instead of sending it, and shows no in-app messages.
package cloud.galvenor.mobile_sdk

import android.content.Context
import android.content.Intent
import cloud.galvenor.mobile_sdk.inapp.InAppCallback
import cloud.galvenor.mobile_sdk.models.operation.OperationBody
import cloud.galvenor.mobile_sdk.pushes.PushService
import java.util.UUID

object Galvenor {

    /** The push_url of each push click reported, oldest first. */
    val clickedPushUrls: MutableList<String?> = mutableListOf()

    /** The latest push token of each push provider, by its tag. */
    val pushTokens: MutableMap<String, String> = mutableMapOf()

    /** The operations the app executed, oldest first, as (name, body). */
    val operations: MutableList<Pair<String, OperationBody>> = mutableListOf()

    var configuration: GalvenorConfiguration? = null
    var pushServices: List<PushService> = emptyList()
    var inAppCallback: InAppCallback? = null

    fun onPushClicked(context: Context, intent: Intent) {
        clickedPushUrls += intent.getStringExtra("push_url")
    }

    fun initPushServices(context: Context, pushServices: List<PushService>) {
        this.pushServices = pushServices
    }

    fun init(context: Context, configuration: GalvenorConfiguration, pushServices: List<PushService>) {
        this.configuration = configuration
        initPushServices(context, pushServices)
    }

    fun updatePushToken(context: Context, token: String, pushService: PushService) {
        pushTokens[pushService.tag] = token
    }

    fun registerInAppCallback(callback: InAppCallback) {
        inAppCallback = callback
    }

    /** Hands over this installation's id: made once, then kept in the SDK's preferences. */
    fun requestDeviceUuid(subscription: (String) -> Unit) {
        val preferences = SharedPreferencesManager.preferences
        val uuid = preferences?.getString("device_uuid", null) ?: UUID.randomUUID().toString().also {
            preferences?.edit()?.putString("device_uuid", it)?.apply()
        }
        subscription(uuid)
    }

    fun executeAsyncOperation(
        context: Context,
        operationSystemName: String,
        operationBody: OperationBody,
        onSuccess: (Any?) -> Unit,
        onError: (Any?) -> Unit,
    ) {
        if (configuration == null) {
            onError("Galvenor is not initialized")
        } else {
            operations += operationSystemName to operationBody
            onSuccess(operationSystemName)
        }
    }
}
