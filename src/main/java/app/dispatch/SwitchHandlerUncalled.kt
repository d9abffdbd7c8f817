// SwitchHandler's members that no caller in this app builds: library internals (Firebase installations and app-check
// registrars) and other-version callbacks (payment-increase view type, address-selection state notifier) R8 merged into it;
// moved here unchanged from SwitchHandler.kt; out of the build (README)
package app.dispatch

import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import app.ui.IndexCallback
import app.components.InstanceFactory
import app.components.QualifiedKey
import app.container.DependencyContainer
import app.handlers.ResultHandler
import app.mapping.Mapper
import app.orders.ui.PaymentIncreaseViewHolder
import app.selection.AddressSelectionViewState
import app.selection.CourierSearchInfo
import app.selection.StateNotifier
import app.ui.dispatch2.AppCheckTokenProvider
import app.versions.VersionEntry
import app.versions.VersionRegistry

/**
 * Each interface method below picks its behaviour from type, the value fixed at construction.
 */
internal abstract class SwitchHandlerUncalled(val type: Int) : Consumer<Any>,
    Function<Any, Any>, InstanceFactory, OnFailureListener,
    SingleOnSubscribe<Any>, IndexCallback, Mapper, ResultHandler, StateNotifier {

    override fun onIndex(index: Int) {
        val viewType: Int = PaymentIncreaseViewHolder.VIEW_TYPE
    }

    /**
     * The state step follows type: 25 applies the info, 26 attaches it, 27 detaches it, 28 pauses,
     * and every other type resumes (a type of 30 resumes); flag is not read.
     */
    override fun dispatch(state: AddressSelectionViewState, info: CourierSearchInfo, flag: Boolean) {
        when (type) {
            25 -> state.applyInfo(info)
            26 -> state.attachInfo(info)
            27 -> state.detachInfo(info)
            28 -> state.pause()
            else -> state.resume()
        }
    }

    /**
     * Type 7 hands the container to the Firebase installations registrar; any other type builds an
     * AppCheckTokenProvider from every VersionEntry the container holds and the process-wide
     * VersionRegistry.
     */
    override fun create(container: DependencyContainer): Any? {
        return when (type) {
            7 -> FirebaseInstallationsRegistrar.a(container)
            else -> {
                val entries = container.getAll(QualifiedKey.of(VersionEntry::class.java))
                // The first read, outside the lock, lets calls skip synchronizing once the shared
                // registry exists.
                var registry: VersionRegistry? = VersionRegistry.instance
                if (registry == null) {
                    synchronized(VersionRegistry::class.java) {
                        // Re-read under the lock so that two threads that both saw null do not
                        // each create and store a registry; only the first to enter creates it.
                        registry = VersionRegistry.instance
                        if (registry == null) {
                            registry = VersionRegistry(0)
                            VersionRegistry.instance = registry
                        }
                    }
                }
                AppCheckTokenProvider(entries, registry)
            }
        }
    }
}
