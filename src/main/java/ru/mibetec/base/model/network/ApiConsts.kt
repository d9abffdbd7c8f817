/*
 * Gives the configured base API URL and an optional override kept in the "network_model"
 * sub-storage, which is only opened on first use.
 */
package ru.mibetec.base.model.network

import config.AdjustSettings
import ru.mibetec.base.storage.StorageFactory

object ApiConsts {
    private val baseApiUrl = AdjustSettings.baseApiUrl
    private val storage by lazy { StorageFactory().create().subStorage("network_model") }

    @JvmStatic
    fun getBaseApiUrlOverride(): String? = if (AdjustSettings.allowBackendUrlOverride) storage.getString("baseApiUrlOverride") else null

    fun getBaseApiUrl(): String = baseApiUrl

    fun setBaseApiUrlOverride(baseApiUrl: String?) {
        // A null argument deletes the key instead of storing a value.
        baseApiUrl?.let {
            storage.putString("baseApiUrlOverride", it)
            storage.flush()
        } ?: run {
            storage.remove("baseApiUrlOverride")
        }
    }
}
