package app.initializers

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.zenberel.delivery.client.R
import data.repository.AppClientConfigCachedRepository

/**
 * Lazy initializer of a cached repository. Kind 18, the only one in use, reads the client config
 * entries bundled with the app from the "client_side_config" array of raw/client_config.
 */
class Initializers(
    private val owner: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        val repository = owner as AppClientConfigCachedRepository
        val json = repository.resources.readRawResource(R.raw.client_config)
        val config = GsonBuilder().create().fromJson(json, JsonObject::class.java)
        return AppClientConfigCachedRepository.parseEntries(config.getAsJsonArray("client_side_config"))
    }
}
