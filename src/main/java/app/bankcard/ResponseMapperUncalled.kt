// ResponseMapper's kinds that no caller in this app builds: library internals (PostHog survey enum mappers) and
// other-version mappers (card model, user state, map holder) R8 merged into it; moved here unchanged from ResponseMapper.kt; out
// of the build (README)
package app.bankcard

import com.posthog.surveys.SurveyAppearancePosition
import com.posthog.surveys.SurveyAppearanceWidgetType
import com.posthog.surveys.SurveyMatchType
import carddata.CardData
import cardmodel.CardModel
import maps.MapHolder
import userstate.LoggedOut
import userstate.UserState

internal fun ResponseMapper.uncalledKinds(o: Any?): Any? {
        return when (kind) {
            2 -> {
                val card = o as CardData
                CardModel(card)
            }
            // Any UserState other than LoggedOut yields true.
            23 -> {
                val state = o as UserState
                state !is LoggedOut
            }
            // The nullable cast lets a null map reach MapHolder without throwing.
            24 -> MapHolder(o as Map<*, *>?)
            26 -> (null as SurveyAppearancePosition.Companion?)!!.a(o as SurveyAppearancePosition)
            27 -> (null as SurveyAppearanceWidgetType.Companion?)!!.a(o as SurveyAppearanceWidgetType)
            28 -> (null as SurveyMatchType.Companion?)!!.a(o as SurveyMatchType)
        }
}
