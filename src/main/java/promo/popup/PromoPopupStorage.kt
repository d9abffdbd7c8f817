/*
 * Tracks each promo popup type's history in a key-value store: how many times it was shown and
 * when it was last shown. Each value sits under a fixed prefix followed by the enum constant's
 * name, so every type has its own count and date.
 */
package promo.popup

import auth.AuthProvider
import appconfig.AppConfigProvider
import com.talledor.base.jsonstorage.KeyValueStorage
import com.zenberel.delivery.client.model.promo.PromoPopupType
import org.joda.time.DateTime

class PromoPopupStorage(
    val storage: KeyValueStorage,
    val authProvider: AuthProvider,
    val appConfigProvider: AppConfigProvider
) {
    var wasChecked: Boolean = false

    fun getShownCount(popupType: PromoPopupType): Int {
        return storage.getInt("displayCount" + popupType.name)
    }

    fun getLastShownDate(popupType: PromoPopupType): DateTime? {
        val previousDisplayDateJson = storage.getJson("previousDisplayDate" + popupType.name)
        return if (previousDisplayDateJson != null) {
            // The stored text comes from DateTime.now().toString() in recordDisplay, an ISO form
            // that DateTime.parse reads back.
            DateTime.parse(previousDisplayDateJson)
        } else {
            null
        }
    }

    fun recordDisplay(popup: PromoPopup) {
        storage.putString("previousDisplayDate" + popup.type.name, DateTime.now().toString())
        // putInt takes the value first and the key second. The count is read, increased and
        // written back, so a stored 2 becomes 3.
        storage.putInt(
            storage.getInt("displayCount" + popup.type.name) + 1,
            "displayCount" + popup.type.name
        )
    }

}
