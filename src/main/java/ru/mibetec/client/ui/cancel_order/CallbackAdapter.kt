package ru.mibetec.client.ui.cancel_order

import app.ui.dispatch.LambdaDispatch2
import lambdas.MappingLambda
import lambdas.SingleLambda
import lambdas.SourceLambda

import actions.ActionLambda
import actions.MessageSupplier
import app.insets.MarkerData as BaseMarker
import callbacks.SuccessHandler
import continuations.ContinuationResult
import continuations.ContinuationSource
import dispatch.ActionDispatcher
import app.autoupdate.EmitterFailureListener
import app.autoupdate.EmitterCallback as EmitterSuccessCallback
import app.core.context.BaseFragment
import app.compose.order.ZenreRixFunction
import map.MapFragment
import app.navigation.IntentCreator
import ru.mibetec.model.location.LocationProvider as LastLocationSource
import logging.Logger as Logger2
import panels.PanelLambda
import app.util.showSnackbar
import app.order.sync.SyncResultHandler

import android.app.backup.BackupManager
import android.content.Context
import android.webkit.WebView

import androidx.fragment.app.FragmentFactory

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.zenberel.delivery.client.App
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixActivity

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

import kotlin.Pair

import ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowFragment
import ru.mibetec.base.utils.ProviderLambda
import ru.mibetec.base.utils.ValueHolder
import ru.mibetec.client.model.shared.snackbars.SnackbarStyle
import ru.mibetec.client.ui.cancel_order.CallbackAdapter as SuccessListenerAdapter
import ru.mibetec.model.compose_order.local.ZenreRixOrigin
import ru.mibetec.model.order.local.OrderDetails

/** One callback object whose behaviour is picked by [kind]. */
class CallbackAdapter(val target: Any?,
                      val kind: Int) :
	IntentCreator,
	Consumer<Any?>,
	Function<Any, Any?>,
	BiFunction<Any, Any, Pair<*, *>>,
	OnSuccessListener<Any?>,
	Predicate<Any>,
	SuccessContinuation<Any?, Any>,
	SingleOnSubscribe<Any>,
	GoogleMap.OnMarkerClickListener {
	/**
	 * Kind 0 builds the cancel-order bottom panel and wraps its height to the content. Any other
	 * kind needs an OrderDetails target and a Context parameter, and returns an intent that opens
	 * the order in EDIT mode.
	 */
	override fun create(parameter: Any): Any {
		return when (kind) {
			0 -> {
				val a = target as CancelOrderPanelProvider
				// This cast only checks the type: a parameter that is not a FragmentFactory throws
				// ClassCastException before the panel is built.
				parameter as FragmentFactory
				TrivialBottomPanelFlowFragment.create(
					ProviderLambda(a, 5),
					PanelLambda(18),
					TrivialBottomPanelFlowFragment.HeightMode.WRAP,
					true
				)
			}
			else -> {
				val a = target as OrderDetails
				val b = parameter as Context
				ZenreRixActivity.createIntent(
					b,
					ZenreRixOrigin.EDIT,
					a
				)
			}
		}
	}

	override fun accept(parameter: Any?) {
		when (kind) {
			1 -> {
				val a = target as App
				// The parameter is only type-checked (null is accepted). Any value tells the
				// backup service that app data changed.
				parameter as ValueHolder<*>?
				BackupManager(a).dataChanged()
			}
			10 -> {
				val a = target as SingleLambda
				a.invoke(parameter)
			}
			11 -> {
				val a = target as BaseFragment
				// The error is logged before requireActivity, so it is still recorded if that call
				// throws on a detached fragment.
				parameter as Throwable
				Logger2.error(parameter, null, MessageSupplier(6))
				val b = a.requireActivity()
				b.showSnackbar(a.resources.getString(R.string.error_network_notification), SnackbarStyle.ERROR)
			}
			18 -> {
				val a = target as ZenreRixFunction
				a.invoke(parameter)
			}
			19 -> {
				val a = target as SyncResultHandler
				a.invoke(parameter)
			}
			else -> {
				val a = target as ActionLambda
				a.invoke(parameter)
			}
		}
	}

	/**
	 * Any kind not listed falls through to the ZenreRixFunction branch. A target of another
	 * type then throws ClassCastException.
	 */
	override fun apply(parameter: Any): Any? {
		return when (kind) {
			2 -> {
				val a = target as MappingLambda
				a.invoke(parameter)
			}
			4 -> {
				val a = target as SingleLambda
				a.invoke(parameter)
			}
			5 -> {
				val a = target as SingleLambda
				a.invoke(parameter)
			}
			6 -> {
				val a = target as SingleLambda
				a.invoke(parameter)
			}
			7 -> {
				val a = target as MappingLambda
				a.invoke(parameter)
			}
			8 -> {
				val a = target as SourceLambda
				a.invoke(parameter)
			}
			9 -> {
				val a = target as ActionDispatcher
				a.invoke(parameter)
			}
			20 -> {
				val a = target as ZenreRixFunction
				a.invoke(parameter)
			}
			21 -> {
				val a = target as ZenreRixFunction
				a.invoke(parameter)
			}
			22 -> {
				val a = target as ActionLambda
				a.invoke(parameter)
			}
			23 -> {
				val a = target as ZenreRixFunction
				a.invoke(parameter)
			}
			24 -> {
				val a = target as ZenreRixFunction
				a.invoke(parameter)
			}
			else -> {
				val a = target as ZenreRixFunction
				a.invoke(parameter)
			}
		}
	}

	override fun onMarkerClick(marker: Marker): Boolean {
		val a = target as MapFragment
		// The marker tag must be a non-null BaseMarker. Null throws NullPointerException and any
		// other type throws ClassCastException. Returning true consumes the click, so the map's
		// default marker handling does not run.
		a.onMarkerClick.invoke((marker.tag ?: throw NullPointerException("null cannot be cast to non-null type ru.mibetec.map.base.BaseMarker")) as BaseMarker)
		return true
	}

	override fun onSuccess(parameter: Any?) {
		when (kind) {
			12 -> {
				val a = target as SuccessHandler
				a.invoke(parameter)
			}
			else -> {
				val a = target as (Any?) -> Any?
				a.invoke(parameter)
			}
		}
	}

	/**
	 * Emits the last known location once. A failed lookup reaches the emitter as an error.
	 */
	override fun subscribe(emitter: SingleEmitter<Any>) {
		val a = target as LastLocationSource
		a.fusedLocationClient.lastLocation
			.addOnSuccessListener(SuccessListenerAdapter(EmitterSuccessCallback(emitter, 1), 25))
			.addOnFailureListener(EmitterFailureListener(emitter, 1))
	}

	override fun test(parameter: Any): Boolean {
		val a = target as ZenreRixFunction
		// The lambda must return a Boolean; null or another type throws.
		return a.invoke(parameter) as Boolean
	}

	override fun then(parameter: Any?): Task<Any> {
		val a = target as ContinuationResult
		// The previous result is only type-checked. The next task is always already complete and
		// holds the target.
		parameter as ContinuationSource?
		return Tasks.forResult(a)
	}

	override fun apply(param1: Any, param2: Any): Pair<*, *> {
		val a = target as LambdaDispatch2
		return a.invoke(param1, param2) as Pair<*, *>
	}
}
