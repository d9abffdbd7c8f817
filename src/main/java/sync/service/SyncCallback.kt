package sync.service

import app.tips.CallbackAdapter
import appconfig.ConfigDbFunction

// Mode 0: error fallback to the first value of the local stream; other modes: refresh from the network.
class SyncCallback(
    val repository: SyncRepository,
    val mode: Int,
) : Function1<Any?, Any> {
    /**
     * obj is ignored in every mode.
     */
    override fun invoke(obj: Any?): Any {
        when (this.mode) {
            0 -> {
                return this.repository.networkResource.observe().firstOrError()
            }
            else -> {
                // The subscription result is discarded, so this update cannot be disposed from
                // here.
                this.repository.networkResource.update()
                    .map(CallbackAdapter(ConfigDbFunction(14), 6))
                    .subscribe({ ConfigDbFunction(15)(it) }, { ConfigDbFunction(12)(it) })
                return Unit
            }
        }
    }
}
