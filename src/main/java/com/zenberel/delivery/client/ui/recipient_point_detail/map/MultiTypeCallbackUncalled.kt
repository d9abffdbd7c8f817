// MultiTypeCallback's kinds and members that no caller in this app builds: library internals (Firebase Crashlytics
// components, coroutines, chat SDK dialogs) and other-version callbacks (registration and map-flow presenters, test-utils screens)
// R8 merged into it; moved here unchanged from MultiTypeCallback.kt; out of the build (README)
package com.zenberel.delivery.client.ui.recipient_point_detail.map

import address.AddressSelectionView
import analytics.AnalyticsBridge
import analytics.AnalyticsBridgeImpl
import android.os.Bundle
import android.util.Log
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import app.callbacks.MultiHolder
import cancellation.CancelHandle
import com.zenberel.delivery.client.ui.orders.compose.confirmation.PresenterCallbackFunction
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.name.NamePresenter
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.name.NamePresenterDispatcher
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.password.PasswordPresenter
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.password.PasswordPresenterCallback
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone.PhonePresenter
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone.PhonePresenterFunction
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation.PhoneConfirmationPresenter
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation.PresenterFunction1
import com.zenberel.delivery.client.ui.select_region.SelectRegionPresenter
import com.zenberel.delivery.client.ui.select_region.SelectRegionPresenterCallback
import com.zenberel.delivery.client.ui.test_utils.override_configs.OverrideConfigFragment
import components.InstanceFactory
import crashlytics.CrashlyticsLog
import crashlytics.NativeComponentProxy
import io.jaldafen.android.lib.wss.jwt.cqj
import io.jaldafen.android.presentation.mvp.dialog.presenter.cqa
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.v0_2
import providers.AppCheckProvider
import providers.ProviderHandler

/**
 * One object serves several callback interfaces at once: [target] is what a callback acts on and
 * [kind] picks the effect each shared method has, so every branch's cast of [target] must match
 * the kind the object was built with, or a ClassCastException is thrown.
 */
internal abstract class MultiTypeCallbackUncalled(@JvmField val target: Any, @JvmField val kind: Int) :
    Consumer<Any>,
    Function<Any, Any>,
    FragmentResultListener,
    ActivityResultCallback<Any>,
    InstanceFactory,
    ProviderHandler,
    Predicate<Any>,
    CancelHandle,
    io.jaldafen.android.lib.managers.e_2 {
    /**
     * Kind plays no part here: only the "OverrideValueResult" key reaches the fragment, any other
     * result key is ignored, and the bundle is never read.
     */
    override fun a(bundle: Bundle, key: String) {
        val fragment = target as OverrideConfigFragment
        when (key) {
            "OverrideValueResult" -> fragment.onOverrideValueResult()
        }
    }

    /**
     * Each listed kind passes the value, with the cast target, to one presenter's static helper;
     * kinds 2, 3, 5 and any above 11 match no branch and do nothing.
     */
    override fun accept(p0: Any) {
        when (kind) {
            // Kinds 0 and 1 call the same presenter but expect different target types.
            0 -> DetailRecipientPointMapFlowPresenter.invokeFirstAttachFunction(
                target as DetailRecipientPointMapFlowCallback,
                p0
            )
            1 -> DetailRecipientPointMapFlowPresenter.invokeUpdateFunction(
                target as PresenterCallbackFunction,
                p0
            )
            4 -> NamePresenter.invokeDispatcherConsumer(target as NamePresenterDispatcher, p0)
            6 -> PasswordPresenter.dispatchSuccess(
                target as PasswordPresenterCallback,
                p0
            )
            7 -> PhonePresenter.invokeVerifyPhoneSubscribe(
                target as PhonePresenterFunction,
                p0
            )
            // Kinds 8, 9 and 10 share a PresenterFunction1 target and differ only in the
            // PhoneConfirmationPresenter helper called, so the kind alone picks the step that
            // runs.
            8 -> PhoneConfirmationPresenter.acceptSendResult(
                target as PresenterFunction1,
                p0
            )
            9 -> PhoneConfirmationPresenter.acceptAttachView(
                target as PresenterFunction1,
                p0
            )
            10 -> PhoneConfirmationPresenter.acceptFabResult(
                target as PresenterFunction1,
                p0
            )
            11 -> SelectRegionPresenter.invokeSuccessConsumer(
                target as SelectRegionPresenterCallback,
                p0
            )
        }
    }

    /**
     * Kind 5 returns whatever NamePresenter's dispatcher helper maps the value to.
     */
    override fun apply(p0: Any): Any {
        return when (kind) {
            5 -> NamePresenter.applyDispatcherFunction(
                target as NamePresenterDispatcher,
                p0
            )
        }
    }

    /**
     * Runs once a component becomes available: kind 16 hooks an analytics connector up to
     * Crashlytics, and every other kind stores a native component in the target.
     */
    override fun handle(p0: AppCheckProvider) {
        val target = target
        when (kind) {
            16 -> {
                target as androidx.emoji2.text.e_2
                val log = CrashlyticsLog.instance
                log.debug("AnalyticsConnector now available.")
                val analyticsConnector = p0.get() as AnalyticsBridge
                // The holder is built before registration but is used only if a listener gets
                // registered, as the argument of the timed handler created below.
                val firebaseAnalyticsStub = MultiHolder(analyticsConnector, 5)
                val analyticsConnectorHandle =
                    com.android.volley.toolbox.j_2(22)
                val analyticsBridgeImpl = analyticsConnector as AnalyticsBridgeImpl
                // Registration is tried under the "clx" origin first; a null receiver means it
                // failed, so the code retries under "crash" and, only if that succeeds, logs a
                // warning asking for an SDK update.
                var analyticsConnectorReceiver =
                    analyticsBridgeImpl.registerListener("clx", analyticsConnectorHandle)
                if (analyticsConnectorReceiver == null) {
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null)
                    }
                    analyticsConnectorReceiver = analyticsBridgeImpl.registerListener("crash", analyticsConnectorHandle)
                    if (analyticsConnectorReceiver != null) {
                        Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null)
                    }
                }
                // Null after both tries means no listener was registered; then only a warning is
                // logged and none of the target's fields change.
                if (analyticsConnectorReceiver != null) {
                    log.debug("Registered Firebase Analytics listener.")
                    val twoElementSerialSchedule =
                        com.google.gson.internal.b(13, false)
                    val unit = TimeUnit.MILLISECONDS
                    val timedHandler = com.bumptech.glide.load.engine.e_2(firebaseAnalyticsStub)
                    // Under the target's lock, the entries already held in target.c are copied
                    // into the new schedule first, and only then are the handle and the target
                    // pointed at that schedule and the timed handler, so earlier entries reach the
                    // schedule the target now uses.
                    synchronized(target) {
                        for (pending in target.c as ArrayList<com.google.firebase.crashlytics.internal.common.m_2>) {
                            twoElementSerialSchedule.c(pending)
                        }
                        analyticsConnectorHandle.c = twoElementSerialSchedule
                        analyticsConnectorHandle.b_4 = timedHandler
                        target.b = twoElementSerialSchedule
                        target.a = timedHandler
                    }
                } else {
                    log.warning("Could not register Firebase Analytics listener; a listener is already registered.", null)
                }
            }
            else -> {
                // Any kind other than 16 lands here, so the target must be a NativeComponentProxy
                // and the provided value one as well.
                target as NativeComponentProxy
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
                }
                target.availableComponent.set(p0.get() as NativeComponentProxy)
            }
        }
    }

    override fun cancel() {
        (target as v0_2).a(null)
    }

    /**
     * Every kind takes this branch; the result must be a Boolean or the cast throws, but its value
     * is never read and the target's zb is called either way.
     */
    override fun onActivityResult(p0: Any) {
        val target = target
        when (kind) {
            else -> {
                target as io.jaldafen.android.lib.full_image_view.view.e_2
                p0 as Boolean
                target.zb()
            }
        }
    }

    /**
     * The view argument is ignored; every call returns the same [target] object.
     */
    override fun create(p0: AddressSelectionView): Any {
        return target
    }

    /**
     * Kind 28 sends the flag to cqj.a and every other kind to cqa.h, each with the target cast to
     * match.
     */
    override fun f(p0: Boolean) {
        val target = target
        when (kind) {
            28 -> cqj.a(target as cqj, p0)
            else -> cqa.h(target as cqa, p0)
        }
    }

}
