/*
 * Handles taps on a promo popup shown by MainActivity: mode 0 opens the popup's target, and any
 * other mode only closes it. Both paths return early when promoPopupShown is set or no popup is
 * held. Otherwise they dismiss the popup, clear promoPopup, fade out overlayView, record the
 * display with promoPopupResolver and clear currentPopup. Mode 0 also stores a per-type visited
 * flag and, for the referral and subscription types, tracks a tap event and opens
 * WebProfileActivity. The other mode only tracks a close or later event.
 */
package app.main

import android.content.Intent
import android.view.View
import app.analytics.Analytics
import app.analytics.events.ReferralProgramBubbleCloseTappedEvent
import app.analytics.events.ReferralProgramBubbleLaterTappedEvent
import app.analytics.events.ReferralProgramBubbleShowTappedEvent
import app.analytics.events.SubscriptionPlanBubbleCloseTappedEvent
import app.analytics.events.SubscriptionPlanBubbleLaterTappedEvent
import app.analytics.events.SubscriptionPlanBubbleShowTappedEvent
import com.zenberel.delivery.client.model.promo.PromoPopupType
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.orders.edit.WebProfileActivity
import promo.popup.PromoPopup
import ru.mibetec.base.utils.fadeOut

class PromoPopupClickListener(
   private val mainActivity: MainActivity,
   private val popup: PromoPopup,
   private val mode: Int,
) : View.OnClickListener {
   override fun onClick(v: View) {
      when (mode) {
         0 -> {
            if (mainActivity.promoPopupShown) return
            // Because promoPopup is nulled below, a second tap on the same popup returns here with
            // no effect.
            if (mainActivity.promoPopup == null) return

            mainActivity.promoPopup?.dismiss()
            mainActivity.promoPopup = null
            fadeOut(mainActivity.overlayView)

            mainActivity.promoPopupResolver.recordDisplay(popup)

            val url = popup.url
            val type = popup.type

            // The key joins the prefix with the enum constant's name, for example
            // "relativeSectionVisitedREFERRAL_PROGRAM", so each type has its own flag; only this
            // path sets it.
            mainActivity.promoPopupResolver.storage.putBoolean(
               "relativeSectionVisited" + type.name,
               true
            )

            mainActivity.currentPopup = null
            // Other types close the popup and record the display, but track no event and open
            // nothing.
            when (type) {
               PromoPopupType.REFERRAL_PROGRAM -> {
                  Analytics.trackEvent(ReferralProgramBubbleShowTappedEvent)
                  mainActivity.startActivity(
                     Intent(
                        mainActivity,
                        WebProfileActivity::class.java
                     ).apply {
                        // The title comes from webViewTitleRes through preferences.getString; the
                        // !! throws for a type with no title resource. The URL goes in a separate
                        // extra.
                        putExtra(
                           "TITLE_EXTRA_EXTRA",
                           mainActivity.preferences.getString(type.webViewTitleRes!!)
                        )
                        putExtra("URL_EXTRA", url)
                     }
                  )
               }
               // Identical to the referral branch apart from the tracked event.
               PromoPopupType.SUBSCRIPTION_PLAN -> {
                  Analytics.trackEvent(SubscriptionPlanBubbleShowTappedEvent)
                  mainActivity.startActivity(
                     Intent(
                        mainActivity,
                        WebProfileActivity::class.java
                     ).apply {
                        putExtra(
                           "TITLE_EXTRA_EXTRA",
                           mainActivity.preferences.getString(type.webViewTitleRes!!)
                        )
                        putExtra("URL_EXTRA", url)
                     }
                  )
               }
               else -> {}
            }
         }
         else -> {
            if (mainActivity.promoPopupShown) return
            if (mainActivity.promoPopup == null) return

            mainActivity.promoPopup?.dismiss()
            mainActivity.promoPopup = null
            fadeOut(mainActivity.overlayView)

            val type = popup.type
            // On the popup's final display the tap counts as Close; on any earlier display it
            // counts as Later.
            val isFinalDisplay = popup.isFinalDisplay
            when (type) {
               PromoPopupType.REFERRAL_PROGRAM -> {
                  Analytics.trackEvent(
                     if (isFinalDisplay) {
                        ReferralProgramBubbleCloseTappedEvent
                     } else {
                        ReferralProgramBubbleLaterTappedEvent
                     }
                  )
               }
               PromoPopupType.SUBSCRIPTION_PLAN -> {
                  Analytics.trackEvent(
                     if (isFinalDisplay) {
                        SubscriptionPlanBubbleCloseTappedEvent
                     } else {
                        SubscriptionPlanBubbleLaterTappedEvent
                     }
                  )
               }
               else -> {}
            }

            // Here the display is recorded after the event is tracked, while in mode 0 it is
            // recorded before; no visited flag is stored on this path.
            mainActivity.promoPopupResolver.recordDisplay(popup)
            mainActivity.currentPopup = null
         }
      }
   }
}
