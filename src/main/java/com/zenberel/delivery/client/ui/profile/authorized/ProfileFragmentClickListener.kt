/*
 * Handles the profile screen's two bottom buttons. One listener type, chosen by ClickAction,
 * either asks the user to confirm logout or opens balance top-up. The listener keeps the fragment
 * it was created with, but both actions work on presenter.fragment, the instance the presenter
 * currently holds.
 */
package com.zenberel.delivery.client.ui.profile.authorized

import app.analytics.Analytics
import android.content.Intent
import android.view.View
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.top_up.TopUpBalanceActivity
import app.dialog.AlertButtonSpec
import dialog.showAlert
import app.analytics.events.ProfileLogoutTappedEvent
import ru.mibetec.base.ui.alerts.AlertMessageOption

class ProfileFragmentClickListener(
    private val fragment: ProfileFragment,
    private val actionType: ClickAction,
) : View.OnClickListener {
    /**
     * Both actions dereference presenter.fragment with !!, so they work only while the fragment is
     * resumed.
     */
    override fun onClick(v: View?) {
        when (actionType) {
            ProfileFragmentClickListener.ClickAction.LOG_OUT -> {
                val presenter = fragment.presenter
                // The tap is logged before the dialog appears, so it counts even if the user
                // cancels.
                Analytics.trackEvent(ProfileLogoutTappedEvent.INSTANCE)
                val view = presenter.fragment!!
                val title = presenter.strings.getString(R.string.profile_logout_title)
                val text = presenter.strings.getString(R.string.profile_logout_text)
                val positiveText = presenter.strings.getString(R.string.profile_logout_positive)
                val negativeText = presenter.strings.getString(R.string.profile_logout_negative)

                // Диалог подтверждения выхода из профиля
                view.showAlert(
                    title = title,
                    message = text,
                    positiveOption = AlertButtonSpec(positiveText, AlertMessageOption.Style.PRIMARY) {
                        // Logout starts only from the positive button. The negative button is
                        // given no action.
                        view.presenter.onLogoutConfirmed()
                    },
                    negativeOption = AlertButtonSpec(negativeText, AlertMessageOption.Style.FLAT_SECONDARY, null),
                )
            }
            ProfileFragmentClickListener.ClickAction.ADD_MONEY -> {
                val view = fragment.presenter.fragment!!
                // Starts top-up with no extras and logs no analytics event.
                val intent = Intent(view.requireContext(), TopUpBalanceActivity::class.java)
                view.requireContext().startActivity(intent)
            }
        }
    }

    /**
     * Возможные действия на экране
     */
    enum class ClickAction {
        /**
         * Shows a confirmation dialog before logging out.
         */
        LOG_OUT,
        /**
         * Opens the balance top-up screen.
         */
        ADD_MONEY,
    }
}
