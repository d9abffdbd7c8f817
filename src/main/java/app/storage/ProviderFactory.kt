/*
 * Builds one of several objects for Dagger from the ServiceFactory's instance, chosen by id. The
 * cases cover a JSON storage file, a text transformer, a bottom-panel flow presenter and the
 * rate-order fragment, while case 3 fails. Every call to get() builds a new object, and no caching
 * is shown. Each case casts module.instance to a specific type, so a mismatch between id and
 * instance throws ClassCastException.
 */
package app.storage

import android.content.Context
import android.os.Parcelable
import app.di.ServiceFactory
import com.github.terrakok.cicerone.Screen
import com.talledor.base.jsonstorage.StorageFile
import com.zenberel.delivery.client.ui.orders.compose.confirmation.ZenreRixConfirmationFragment
import compose.ComposeNodeFactory
import ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowFragment
import ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowPresenter
import ru.mibetec.base.ui.trivial.TrivialFlowFragment
import ru.mibetec.ui.rate_order.RateOrderFragment
import text.TextTransformer
import java.io.File

class ProviderFactory(owner: Any?, module: ServiceFactory, id: Int) : dagger.internal.Factory<Any> {

    @JvmField
    val id: Int = id

    @JvmField
    val module: ServiceFactory = module

    @Suppress("UNCHECKED_CAST")
    override fun get(): Any {
        return when (id) {
            0 -> {
                val context = module.instance as Context
                // The file lives in the app's internal files directory under a fixed name.
                val storageFile = File(context.filesDir, "storage.json")
                StorageFile(storageFile)
            }
            1 -> {
                val fragment = module.instance as ZenreRixConfirmationFragment
                val context = fragment.requireContext()
                TextTransformer(context, 4, 4, 0, 4, 0)
            }
            2 -> {
                val fragment = module.instance as TrivialBottomPanelFlowFragment
                val router = fragment.router.router
                // The root screen factory is looked up in a static map by the fragment's uniqueId.
                // A missing entry fails the cast to Function0.
                val screen = (TrivialBottomPanelFlowFragment.rootScreens[fragment.uniqueId] as Function0<*>).invoke() as Screen
                val closeAction = fragment.getState()
                TrivialBottomPanelFlowPresenter(router, screen, closeAction)
            }
            3 -> {
                val fragment = module.instance as TrivialFlowFragment
                fragment.router.router
                // This throws NullPointerException if the fragment was created without a
                // "screen_builder" argument.
                fragment.requireArguments().getParcelable<Parcelable>("screen_builder")!!
                // The provided value can never be cast to the presenter's expected type.
                throw ClassCastException()
            }
            else -> {
                // Every id above 3, and every negative id, ends up here.
                val fragment = module.instance as RateOrderFragment
                ComposeNodeFactory.ensureNotNull(fragment)
                fragment
            }
        }
    }
}
