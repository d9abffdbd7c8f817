/*
 * Routes a one-argument callback to one of 30 behaviours, chosen by caseIndex, with target as the
 * object the behaviour acts on. Both fields are fixed at construction, so an instance always runs
 * the same branch. Each branch casts target and p1 to the types it needs, so a wrong pairing
 * throws ClassCastException only when invoke runs. Branches that only cause side effects return
 * Unit. The rest return whatever their delegated call or built value is, which can be null. Every
 * index outside 0 to 28 falls into the final branch.
 */
package androidx.room

import android.util.Log
import androidx.datastore.core.CorruptionException
import coil.disk.d_2
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.sessions.F_2
import com.google.firebase.sessions.G_2
import com.google.gson.reflect.TypeToken
import com.posthog.internal.K
import com.posthog.logs.PostHogLogSeverity
import com.zenberel.delivery.client.login_ui.person.LoginPersonFragment
import com.zenberel.delivery.client.login_ui.restore.person.password.NewPasswordPromptFragment
import com.zenberel.delivery.client.login_ui.restore.person.password.NewPasswordPromptPresenter
import com.zenberel.delivery.client.login_ui.restore.person.phone.PhonePromptPresenter
import com.zenberel.delivery.client.login_ui.restore.person.sms_code.SmsCodePromptFragment
import com.zenberel.delivery.client.login_ui.restore.store.email.EmailPromptFragment
import com.zenberel.delivery.client.payment_method_ui.select.PaymentMethodSelectFragment
import com.zenberel.delivery.client.rearrange_address_ui.RearrangeAddressPresenter
import com.zenberel.delivery.client.ui.client_notification_settings.ClientNotificationSettingsFragment
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixSession
import com.zenberel.delivery.client.ui.orders.compose.blocks.buyout_summary.ZenreRixBuyoutSummaryFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.cargo_dimensions.ZenreRixCargoDimensionsFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.ZenreRixFormTypePresenter
import com.zenberel.delivery.client.ui.orders.compose.blocks.payment_address.ZenreRixPaymentAddressFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.rearrange_address.ZenreRixRearrangeAddressFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization.ZenreRixRouteOptimizationPresenter
import com.zenberel.delivery.client.ui.orders.compose.blocks.sameday_weight.ZenreRixSameDayWeightFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.weight.ZenreRixWeightFragment
import com.zenberel.delivery.client.ui.orders.details.details.FullscreenDetailOrderFlowPresenter
import com.zenberel.delivery.client.ui.orders.details.map.DetailOrderMapFlowFragment
import com.zenberel.delivery.client.ui.payment.Cvv2UpdateDialogFragment
import com.zenberel.delivery.client.ui.profile.authorized.ProfilePresenter
import com.zenberel.delivery.client.ui.profile.unauthorized.UnauthorizedProfilePresenter
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointPresenter
import com.zenberel.delivery.client.ui.recipient_point_detail.map.DetailRecipientPointMapFlowFragment
import endpoints.LogsEndpoint
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import logs.LogRecord
import logs.SeverityParser
import ru.mibetec.model.compose_order.local.ZenreRixForm
import ad.OrderFormUiState
import rearrange.RearrangeAddressItem
import app.delivery.model.RecipientPoint
import app.tracking.RegionRepository
import ru.mibetec.base.utils.dpToPx
import ru.mibetec.client.ui.white_label.SignatureEvent
import ru.mibetec.model.order.local.OrderDetails
import ru.mibetec.model.region.local.Region
import ru.mibetec.ui.volume_discount.DomainSuffixAndIdUtils
import serialization.JsonSerializerHolder

class Function1Adapter(
    @JvmField val target: Any,
    @JvmField val caseIndex: Int,
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            // The !! makes a null p1 throw NullPointerException before createOpenHelper is
            // reached, so a configuration is required.
            0 -> return (target as RoomDatabase).createOpenHelper((p1 as DatabaseConfiguration?)!!)
            // The region is forwarded to the subject as is, including null.
            1 -> {
                (target as RegionRepository).subject.onNext(p1 as Region?)
                return Unit
            }
            // p1 is ignored; the only effect is setting k on target to true.
            2 -> {
                (target as d_2).k = true
                return Unit
            }
            3 -> {
                val holder = target as G_2
                // The non-null cast means this branch accepts only an actual CorruptionException;
                // null or another type throws.
                val exception = p1 as CorruptionException
                Log.w("FirebaseSessions", "CorruptionException in session data DataStore", exception)
                // The exception is logged and not rethrown; a new F_2 is returned in its place.
                return F_2(holder.a_6.a(null), null, null)
            }
            4 -> {
                val holder: JsonSerializerHolder = target as LogsEndpoint
                val stream = p1 as InputStream
                val serializer: K = holder.serializer()
                // The stream is decoded as UTF-8 through a buffer of 8192 characters.
                val reader = BufferedReader(InputStreamReader(stream, Charsets.UTF_8), 8192)
                // The whole JSON document is read as a string-keyed map; a null result ends the
                // branch with null, and no LogRecord is built.
                val map = serializer.a.f(reader, object : TypeToken<Map<String, Any?>>() {}.type)
                    as Map<String, Any?>? ?: return null
                // Fields of the wrong type count as missing; only the body is required.
                val body = map["body"] as? String ?: return null
                // A missing level becomes "info". If SeverityParser.parse returns null for the
                // string, INFO is used, so an unparsed level never stops the record.
                val level = map["level"] as? String ?: "info"
                val severity = SeverityParser.parse(level) ?: PostHogLogSeverity.INFO
                val attributes = map["attributes"] as? Map<String, Any?> ?: emptyMap()
                // Without timeUnixNano, the value comes from
                // DomainSuffixAndIdUtils.unixNanoTimestamp(null). observedTimeUnixNano then copies
                // it, so both timestamps are equal when the input has neither.
                val timeUnixNano = map["timeUnixNano"] as? String
                    ?: DomainSuffixAndIdUtils.unixNanoTimestamp(null)
                val observedTimeUnixNano = map["observedTimeUnixNano"] as? String ?: timeUnixNano
                val featureFlagKeys = map["featureFlagKeys"] as? List<String> ?: emptyList()
                // Any JSON number is accepted and truncated by toInt, so 1.0 gives 1 and 1.9 also
                // gives 1; a non-number leaves traceFlags null.
                val traceFlags = (map["traceFlags"] as? Number)?.toInt()
                val traceId = map["traceId"] as? String
                val spanId = map["spanId"] as? String
                val distinctId = map["distinctId"] as? String
                val sessionId = map["sessionId"] as? String
                val screenName = map["screenName"] as? String
                val appState = map["appState"] as? String
                // The arguments follow the LogRecord constructor order, not the order in which the
                // fields are read above. Several are Strings, so swapping two of them would still
                // compile.
                return LogRecord(
                    body,
                    severity,
                    attributes,
                    traceId,
                    spanId,
                    traceFlags,
                    distinctId,
                    sessionId,
                    screenName,
                    featureFlagKeys,
                    appState,
                    timeUnixNano,
                    observedTimeUnixNano,
                )
            }
            5 -> {
                val fragment = target as LoginPersonFragment
                // Text branches use non-null casts, so a null p1 throws before the presenter sees
                // it; cases 6, 9, 10, 15 and 16 behave the same way.
                fragment.presenter.passwordTextChanged(p1 as String)
                return Unit
            }
            6 -> {
                val fragment = target as NewPasswordPromptFragment
                fragment.presenter.passwordTextChanged(p1 as String)
                return Unit
            }
            // Passes a nullable p1 and returns the delegate's result unchanged; cases 8, 12, 17,
            // 20, 23 and 28 follow the same pattern.
            7 -> return NewPasswordPromptPresenter.onChangePasswordFailed(
                target as NewPasswordPromptPresenter,
                p1 as Throwable?,
            )
            8 -> return PhonePromptPresenter.onSubmitFailed(
                target as PhonePromptPresenter,
                p1 as Throwable?,
            )
            9 -> {
                val fragment = target as SmsCodePromptFragment
                fragment.presenter.codeTextChanged(p1 as String)
                return Unit
            }
            10 -> {
                val fragment = target as EmailPromptFragment
                fragment.presenter.emailTextChanged(p1 as String)
                return Unit
            }
            11 -> {
                val fragment = target as PaymentMethodSelectFragment
                // p1 is ignored; any call sets the submit button active.
                fragment.binding.submitButton.setActive(true)
                return Unit
            }
            12 -> {
                return RearrangeAddressPresenter.onAddressItemChanged(
                    target as RearrangeAddressItem,
                    p1 as RearrangeAddressItem?,
                )
            }
            13 -> {
                val fragment = target as ClientNotificationSettingsFragment
                fragment.presenter.onWhiteLabelResult(p1 as SignatureEvent)
                return Unit
            }
            // The !! rejects a null form, so the session's form is only ever replaced by a
            // non-null value.
            14 -> {
                (target as ZenreRixSession).form = (p1 as ZenreRixForm?)!!
                return Unit
            }
            15 -> {
                val fragment = target as ZenreRixBuyoutSummaryFragment
                fragment.presenter.onBackPaymentInfoChanged(p1 as String)
                return Unit
            }
            16 -> {
                val fragment = target as ZenreRixCargoDimensionsFragment
                fragment.presenter.onCargoDimensionsChanged(p1 as String)
                return Unit
            }
            17 -> {
                return ZenreRixFormTypePresenter.applySyveViaEnabled(
                    target as ZenreRixFormTypePresenter,
                    p1 as List<*>?,
                )
            }
            18 -> {
                val fragment = target as ZenreRixPaymentAddressFragment
                // p1 must be a boxed Int; unboxing it means a null throws instead of reaching the
                // presenter. Cases 21 and 22 do the same.
                fragment.presenter.paymentAddressClick(p1 as Int)
                return Unit
            }
            19 -> {
                val fragment = target as ZenreRixRearrangeAddressFragment
                fragment.presenter.rearrangeApplied(p1 as List<RearrangeAddressItem>)
                return Unit
            }
            20 -> {
                // Unlike the neighbouring delegating cases, target here is an OrderFormUiState
                // rather than the presenter, and the Long argument may be null.
                return ZenreRixRouteOptimizationPresenter.onLaunchTimer(
                    target as OrderFormUiState,
                    p1 as Long?,
                )
            }
            21 -> {
                val fragment = target as ZenreRixSameDayWeightFragment
                fragment.presenter.onWeightSelected(p1 as Int)
                return Unit
            }
            22 -> {
                val fragment = target as ZenreRixWeightFragment
                fragment.presenter.onWeightSelected(p1 as Int)
                return Unit
            }
            23 -> {
                return FullscreenDetailOrderFlowPresenter.onOrderDetailsReceived(
                    target as FullscreenDetailOrderFlowPresenter,
                    p1 as OrderDetails?,
                )
            }
            24 -> {
                val fragment = target as DetailOrderMapFlowFragment
                // The LatLng is only type-checked; onCameraIdle receives nothing from it.
                p1 as LatLng
                fragment.presenter.onCameraIdle()
                return Unit
            }
            25 -> {
                val fragment = target as Cvv2UpdateDialogFragment
                val cvv = p1 as String
                // One of two drawables is chosen by length: "12" shows the second, while "123" or
                // anything longer shows the first.
                if (cvv.length >= 3) {
                    fragment.binding.cvvImage.setImageDrawable(fragment.resources.getDrawable(2131231172))
                } else {
                    fragment.binding.cvvImage.setImageDrawable(fragment.resources.getDrawable(2131231174))
                }
                return Unit
            }
            26 -> {
                (target as ProfilePresenter).refresh()
                return Unit
            }
            27 -> {
                (target as UnauthorizedProfilePresenter).refresh()
                return Unit
            }
            28 -> {
                return DetailRecipientPointPresenter.onRecipientPointReceived(
                    target as DetailRecipientPointPresenter,
                    p1 as RecipientPoint?,
                )
            }
            else -> {
                // Every caseIndex other than 0 to 28, including negative ones, lands here, so
                // target must then be this fragment.
                val fragment = target as DetailRecipientPointMapFlowFragment
                val offset = p1 as Float
                // Only offsets up to 0.5 reposition anything: at 0.5 the map and button move,
                // while at 0.6 nothing changes.
                if (offset <= 0.5f) {
                    // The map offset is the negative distance from the panel's top to the
                    // container's bottom. With a container 2000 px tall and the panel at y 1200,
                    // the offset is -800.
                    fragment.mapController.setVerticalOffset(
                        -(fragment.binding.container.height - fragment.binding.detailsPanel.y),
                    )
                    // translationY becomes the panel's y minus 56 passed through dpToPx; for
                    // example, 1200 minus 168 gives 1032 when that conversion yields 168.
                    fragment.binding.floatingButton.translationY =
                        fragment.binding.detailsPanel.y - dpToPx(fragment, 56)
                }
                return Unit
            }
        }
    }
}
