/*
 * Keeps the date the promotion was last recorded as shown and sets it to the clock's current time
 * whenever recordShown is called.
 */
package app.alvovik

import app.core.time.Clock2
import com.talledor.base.jsonstorage.KeyValueStorage
import org.joda.time.DateTime
import com.talledor.base.jsonstorage.SerializedStorageProperty
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract

class AlvoVikTracker(
    storage: KeyValueStorage,
    val firebaseConfigProvider: FirebaseConfigProviderContract,
    val clock: Clock2
) : AlvoVikControl {
    /**
     * Stored under the key alvoVikShownDate as the DateTime's string form and read back with
     * DateTime.parse.
     */
    var alvoVikShownDate: DateTime? by SerializedStorageProperty<DateTime?>(
        storage, "alvoVikShownDate", null, { it?.toString() }, { DateTime.parse(it) }, null
    )

    override fun recordShown() {
        alvoVikShownDate = clock.now2()
    }
}
