package surgepricing

import com.talledor.base.jsonstorage.KeyValueStorage
import storagedelegates.boolean

/**
 * Decides whether the order form explains a surge price: it does until the user has dismissed the
 * explanation once.
 */
class SurgePricingProvider(storage: KeyValueStorage) {

    var isSurgePricingInfoShown: Boolean by storage.boolean("isSurgePricingInfoShown")

    private var isSurgePricingInfoDismissed: Boolean by storage.boolean("isSurgePricingInfoDismissed")

    fun shouldShowSurgePricingInfo(): Boolean = !isSurgePricingInfoDismissed

    fun onSurgePricingInfoDismissed() {
        isSurgePricingInfoDismissed = true
    }
}
