/*
 * Maps an integer case index to one of many small actions run against a single captured object, so
 * that one Function0 type can stand in for many different lambdas. The constructor fixes both the
 * object and the case, and each invoke re-runs the chosen branch. Branches cast the object to the
 * type they expect and then look up enum values, build view bindings, run blocking database work,
 * format log text, resolve time zones or fetch presenters. No state is shared between instances or
 * between calls.
 */
package ad

import android.graphics.Paint
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.room.util.performBlocking
import androidx.viewbinding.ViewBindings
import com.zenberel.delivery.client.R
import ru.mibetec.client.ui.survey.databinding.SurveyQuestionBinding
import app.ui.dispatch.UnavailableChatBackAction
import app.ui.dispatch.UnavailableChatFragment
import com.talledor.base.mvvm.MviViewModel
import com.google.android.flexbox.FlexboxLayout
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.zenberel.delivery.client.login_ui.LoginFlowFragment
import com.zenberel.delivery.client.login_ui.LoginFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import com.google.android.play.core.appupdate.AppUpdateInfo
import map.MapFragment
import app.insets.MarkerImage
import app.marker.map.MarkerBitmapFactory
import app.orders.LazyZenreRixBlock
import push.PushNotification
import ru.mibetec.client.ui.survey.single.views.SurveyQuestionView
import ru.mibetec.model.compose_order.remote.AddressParameter
import ru.mibetec.model.compose_order.remote.OrderParameter
import ru.mibetec.model.region.local.Region
import app.compose.order.RemoteSyncCache
import app.compose.order.ZenreRixDao_Impl
import app.compose.order.ZenreRixFunction
import app.providers.UserDatabaseAction
import app.editparams.UserTypeDaoImpl
import app.auth.session.ResponseMapper
import org.joda.time.DateTimeZone
import java.util.concurrent.Callable

/**
 * Runs one of several small lambdas, chosen by [caseIndex], against the [captured] object.
 */
class LambdaDispatcher(
    @JvmField val captured: Any?,
    @JvmField val caseIndex: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        // Any caseIndex not listed, negatives included, falls to the LoginFragment branch. A
        // captured object of the wrong type throws ClassCastException.
        return when (caseIndex) {
            // Returns the first AddressParameter whose label equals the raw name. If no label
            // matches, it returns UNKNOWN_PARAMETER rather than null.
            0 -> (captured as ComposeAddressParameterError)
                .let { error ->
                    AddressParameter.entries.find { it.label == error.rawParameterName }
                        ?: AddressParameter.UNKNOWN_PARAMETER
                }

            // Works the same way as case 0 but looks in OrderParameter.
            1 -> (captured as ZenreRixParameterError)
                .let { error ->
                    OrderParameter.entries.find { it.label == error.rawParameterName }
                        ?: OrderParameter.UNKNOWN_PARAMETER
                }

            // No cast happens here; the captured object is passed on as is, and the action's
            // result is returned.
            2 -> UnavailableChatBackAction(captured).invoke()
            3 -> (captured as MarkerBitmapFactory).let { factory ->
                Paint().apply {
                    // Scales 16 by screen density, so a density of 2.0 gives a text size of 32.
                    textSize = 16 * factory.density
                    textScaleX = 1f
                }
            }

            4 -> (captured as RemoteSyncCache).let { cache ->
                val dao = cache.dao2 as ZenreRixDao_Impl
                // Both blocks run one after the other on the same database, the second only after
                // the first returns, and each call blocks the calling thread.
                performBlocking(dao.__db, false, true, ZenreRixFunction(0))
                performBlocking(dao.__db, false, true, UserDatabaseAction(29))
                Unit
            }

            // The result is a debug string that ends with a trailing space.
            5 -> (captured as AppUpdateInfo).let {
                "App update info available: " +
                        "${it.availableVersionCode()} " +
                        "${it.updateAvailability()} " +
                        "${it.clientVersionStalenessDays()} "
            }

            8 -> (captured as SurveyQuestionView).let { view ->
                // Binds the survey question layout; the id of the first missing child is reported.
                var id = R.id.layout_1
                val layout = ViewBindings.findChildViewById<View>(view, R.id.layout_1) as FlexboxLayout?
                if (layout != null) {
                    id = R.id.first_text_view_2
                    val textView = ViewBindings.findChildViewById<View>(view, R.id.first_text_view_2) as TextView?
                    if (textView != null) {
                        return SurveyQuestionBinding.bind(view)
                    }
                }
                // If the layout is found but the text view is not, id has already moved on, so the
                // message names first_text_view_2.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }

            9 -> (captured as MarkerImage).let { BitmapDescriptorFactory.fromBitmap(it.bitmap) }
            // Throws NullPointerException when the fragment has no map yet.
            10 -> (captured as MapFragment).map!!.clear()
            11 -> (captured as PushNotification).let { "Push message data: ${it.data}" }
            12 -> (captured as RemoteSyncCache).let { cache ->
                performBlocking((cache.dao2 as UserTypeDaoImpl).database, false, true, ResponseMapper(10))
                Unit
            }

            // Returns Unit, whereas case 15 returns whatever the Callable produces.
            14 -> (captured as Runnable).run()
            15 -> (captured as Callable<*>).call()
            // If ARGUMENT_BLOCK is absent, the null result fails the non-null cast and throws.
            21 -> (captured as LazyZenreRixBlock<*>)
                .let { fragment ->
                    fragment.requireArguments().getParcelable<Parcelable>("ARGUMENT_BLOCK") as ZenreRixBlock
                }

            22 -> (captured as Region)
                .let { region ->
                    try {
                        // A null name makes the !! throw, and an unknown ID also throws. Both are
                        // caught, so the fixed offset is used instead: for example, 10800 seconds
                        // becomes 10,800,000 ms.
                        DateTimeZone.forID(region.timezoneName!!)
                    } catch (ignored: Throwable) {
                        DateTimeZone.forOffsetMillis(
                            region.timezoneOffsetSeconds * 1000
                        )
                    }
                }

            // Each call creates a new MutableStateFlow seeded with the view model's initial state.
            24 -> (captured as MviViewModel<*, *>).initialState()
                .let { kotlinx.coroutines.flow.MutableStateFlow(it) }

            // This calls get() again on every invoke. Whether that returns the same presenter
            // depends on the provider.
            27 -> (captured as LoginFlowFragment)
                .let { it.presenterProvider.get() }

            else -> (captured as LoginFragment)
                .let { it.presenterProvider.get() }
        }
    }
}
