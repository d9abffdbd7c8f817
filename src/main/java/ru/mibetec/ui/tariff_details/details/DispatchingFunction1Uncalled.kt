// DispatchingFunction1's kinds that no caller in this app builds: other-version functions (volume-discount info, filtered
// source, API template JSON builders, analytics ids, Huawei push token) R8 merged into it; moved here unchanged from
// DispatchingFunction1.kt; out of the build (README)
package ru.mibetec.ui.tariff_details.details

import analyticsids.AnalyticsIdsProvider
import com.appsflyer.AppsFlyerLib
import ad.StringQuad
import filtering.FilteredSource
import io.reactivex.Single
import io.reactivex.subjects.SingleSubject
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import app.push.HuaweiPushTokenProvider
import pushsubscribe.PushTokenOnSubscribe
import ru.mibetec.base.model.templates.local.ApiTemplate
import ru.mibetec.base.model.templates.local.ApiTemplateParam
import ru.mibetec.base.utils.ValueHolder
import ru.mibetec.ui.volume_discount.DaltaTraPresenter

internal fun DispatchingFunction1.uncalledKinds(p1: Any?): Any? = when(kind) {
        2 -> {
            DaltaTraPresenter.applyVolumeInfo(target as DaltaTraPresenter, p1 as ValueHolder<*>)
        }
        6 -> {
            val filter = (target as FilteredSource).filter
            // Without a filter every item is accepted.
            if (filter != null) filter.accepts(p1) else true
        }
        8 -> {
            ApiTemplate.buildJsonObject(target as ApiTemplate, p1 as JSONObject)
        }
        9 -> {
            ApiTemplateParam.buildJsonObject(target as ApiTemplateParam, p1 as JSONObject)
        }
        10 -> {
            ApiTemplateParam.Value.DateTimeInterval.buildJsonObject(
                target as ApiTemplateParam.Value.DateTimeInterval,
                p1 as JSONObject
            )
        }
        11 -> {
            val provider = target as AnalyticsIdsProvider
            // Each of the three values may be null. The fourth is read from AppsFlyer for the
            // provider's context.
            val (first, second, third) = p1 as Triple<*, *, *>
            StringQuad(
                (first as ValueHolder<*>).value as String?,
                (second as ValueHolder<*>).value as String?,
                (third as ValueHolder<*>).value as String?,
                AppsFlyerLib.getInstance().getAppsFlyerUID(provider.context)
            )
        }
        13 -> {
            val provider = target as HuaweiPushTokenProvider
            val token = p1 as String
            // A blank token means it has to be awaited, for at most 5 seconds
            if (token.isBlank()) {
                val subject = SingleSubject.create<String>()
                provider.tokenSubject = subject
                subject.timeout(5L, TimeUnit.SECONDS)
            } else {
                // A non-blank token is emitted through PushTokenOnSubscribe with the provider's
                // client.
                Single.create(PushTokenOnSubscribe(token, provider.client))
            }
        }
    }
