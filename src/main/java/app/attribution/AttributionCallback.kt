/*
 * Runs one of three attribution callbacks against an AttributionService, chosen by id. Id 0 starts
 * a request only when the user state holds a user. Id 1 stores the loaded attribution on the
 * service and logs it. Any other id submits the media source and campaign to the API.
 */
package app.attribution

import app.attribution.remote.AttributionRequest
import logging.Logger
import ru.mibetec.base.utils.ValueHolder
import ru.mibetec.client.model.auth.local.User
import ru.mibetec.model.attribution.local.Attribution

class AttributionCallback(
    private val receiver: AttributionService,
    private val id: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (id) {
            0 -> {
                if ((p1 as ValueHolder<User?>).value != null) {
                    receiver.requestAttribution()
                }
                Unit
            }
            1 -> {
                val attribution = p1 as Attribution
                receiver.attribution = attribution
                Logger.info("Attribution") {
                    "loaded: $attribution"
                }
                Unit
            }
            else -> {
                val attribution = p1 as Attribution
                // ignoreElement drops the response so that the caller can use the result inside
                // flatMapCompletable.
                receiver.attributionApi.submitAttribution(
                    AttributionRequest(
                        attribution.mediaSource,
                        attribution.campaign
                    )
                ).ignoreElement()
            }
        }
    }
}
