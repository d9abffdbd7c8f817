/*
 * Exposes deviceId through a PreferenceDelegates stored value under the deviceId key, built from a
 * SHA-256 hex of the ANDROID_ID or of a random UUID.
 */
package app.buildinfo

import android.content.Context
import android.provider.Settings
import com.talledor.base.jsonstorage.KeyValueStorage
import java.util.UUID
import preferences.PreferenceDelegates
import ru.mibetec.base.utils.sha256Hex

class DeviceId(context: Context, keyValueStorage: KeyValueStorage) {

    /**
     * The run block is evaluated on every construction, so a null, empty or rejected ANDROID_ID
     * yields a new random UUID hash each time.
     */
    private val storage = PreferenceDelegates.storedValue(keyValueStorage, "deviceId", run {
        var androidId = Settings.Secure.getString(context.contentResolver,
            Settings.Secure.ANDROID_ID)
        // An empty or known-invalid ANDROID_ID is replaced by a random id
        if (androidId != null && (androidId.isEmpty() || androidId == "9774d56d682e549c")) androidId = null
        androidId?.sha256Hex() ?: UUID.randomUUID().toString().sha256Hex()
    })

    val deviceId by storage

}
