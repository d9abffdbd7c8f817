/*
 * Packs many one-method callbacks into one class: each interface method casts target to the type
 * it expects and forwards the call to it. In create, accept, apply and onSuccess the kind picks
 * the branch and so the target type; the other methods ignore it. A kind paired with a target of
 * another type throws ClassCastException when the callback runs. subscribe builds a second
 * instance of this class to carry a location result into an Rx emitter.
 */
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
	 * Kind 0 builds the bottom panel fragment, after checking that parameter is a FragmentFactory;
	 * any other kind treats target as an order and parameter as a Context and returns an intent
	 * opening ZenreRixActivity in EDIT mode.
	 */
	override fun create(parameter: Any): Any {
		return when (kind) {
			0 -> {
				val panelProvider = target as CancelOrderPanelProvider
				parameter as FragmentFactory
				TrivialBottomPanelFlowFragment.create(
					ProviderLambda(panelProvider, 5),
					PanelLambda(18),
					TrivialBottomPanelFlowFragment.HeightMode.WRAP,
					true
				)
			}
			else -> {
				val order = target as OrderDetails
				val context = parameter as Context
				ZenreRixActivity.createIntent(
					context,
					ZenreRixOrigin.EDIT,
					order
				)
			}
		}
	}

	override fun accept(parameter: Any?) {
		when (kind) {
			1 -> {
				val app = target as App
				// BackupManager.dataChanged asks Android to schedule a backup for the app; the
				// value's content is never read, and since the cast allows null, a null value
				// still triggers it.
				parameter as ValueHolder<*>?
				BackupManager(app).dataChanged()
			}
			10 -> {
				(target as SingleLambda).invoke(parameter)
			}
			11 -> {
				val fragment = target as BaseFragment
				parameter as Throwable
				Logger2.error(parameter, null, MessageSupplier(6))
				// requireActivity throws IllegalStateException if the fragment is not attached,
				// after the error has already been logged.
				val activity = fragment.requireActivity()
				activity.showSnackbar(fragment.resources.getString(R.string.error_network_notification), SnackbarStyle.ERROR)
			}
			18 -> {
				(target as ZenreRixFunction).invoke(parameter)
			}
			19 -> {
				(target as SyncResultHandler).invoke(parameter)
			}
			else -> {
				(target as ActionLambda).invoke(parameter)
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
				(target as MappingLambda).invoke(parameter)
			}
			4 -> {
				(target as SingleLambda).invoke(parameter)
			}
			5 -> {
				(target as SingleLambda).invoke(parameter)
			}
			6 -> {
				(target as SingleLambda).invoke(parameter)
			}
			7 -> {
				(target as MappingLambda).invoke(parameter)
			}
			8 -> {
				(target as SourceLambda).invoke(parameter)
			}
			9 -> {
				(target as ActionDispatcher).invoke(parameter)
			}
			20 -> {
				(target as ZenreRixFunction).invoke(parameter)
			}
			21 -> {
				(target as ZenreRixFunction).invoke(parameter)
			}
			22 -> {
				(target as ActionLambda).invoke(parameter)
			}
			23 -> {
				(target as ZenreRixFunction).invoke(parameter)
			}
			24 -> {
				(target as ZenreRixFunction).invoke(parameter)
			}
			else -> {
				(target as ZenreRixFunction).invoke(parameter)
			}
		}
	}

	/**
	 * The marker's tag must hold a marker data object: a null tag throws NullPointerException,
	 * another type ClassCastException. Returning true marks the click handled, so the map skips
	 * its default camera move and info window.
	 */
	override fun onMarkerClick(marker: Marker): Boolean {
		val fragment = target as MapFragment
		fragment.onMarkerClick.invoke((marker.tag ?: throw NullPointerException("null cannot be cast to non-null type ru.mibetec.map.base.BaseMarker")) as BaseMarker)
		return true
	}

	/**
	 * Kind 12 goes to a SuccessHandler; every other kind, including the 25 set up in subscribe,
	 * treats the target as a plain one-argument function.
	 */
	override fun onSuccess(parameter: Any?) {
		when (kind) {
			12 -> {
				(target as SuccessHandler).invoke(parameter)
			}
			else -> {
				(target as (Any?) -> Any?).invoke(parameter)
			}
		}
	}

	override fun subscribe(emitter: SingleEmitter<Any>) {
		val source = target as LastLocationSource
		// The last-known location task may succeed with a null location; success is routed through
		// a kind-25 adapter, which onSuccess sends to its else branch, and failure goes straight
		// to the emitter's failure listener.
		source.fusedLocationClient.lastLocation
			.addOnSuccessListener(SuccessListenerAdapter(EmitterSuccessCallback(emitter, 1), 25))
			.addOnFailureListener(EmitterFailureListener(emitter, 1))
	}

	override fun test(parameter: Any): Boolean {
		val function = target as ZenreRixFunction
		// The function's result must be a Boolean; any other value, null included, throws instead
		// of filtering.
		return function.invoke(parameter) as Boolean
	}

	override fun then(parameter: Any?): Task<Any> {
		val result = target as ContinuationResult
		// The incoming value is only type-checked; the returned task is already complete and holds
		// the target, whatever the previous task produced.
		parameter as ContinuationSource?
		return Tasks.forResult(result)
	}

	override fun apply(param1: Any, param2: Any): Pair<*, *> {
		// The two-argument function must return a Pair, or the cast throws ClassCastException.
		return (target as LambdaDispatch2).invoke(param1, param2) as Pair<*, *>
	}
}
