/*
 * Turns a tap on the login or register button into an analytics event and a screen launch,
 * reaching the live fragment through its presenter. It sets blockTouches on the layout before
 * launching, and the fragment's onStart clears it again.
 */
package com.zenberel.delivery.client.ui.profile.unauthorized

import app.analytics.Analytics
import android.content.Intent
import android.view.View
import com.zenberel.delivery.client.login_ui.LoginActivity
import com.zenberel.delivery.client.ui.registration.presentation.RegistrationActivity
import app.analytics.events.ProfileCreateAccountTappedEvent
import app.analytics.events.ProfileLoginTappedEvent
import app.analytics.events.RegistrationOpenedEvent

/**
 * Click handler for the auth buttons: action 0 opens login, any other value opens registration.
 */
class AuthActionClickListener(
    private val fragment: UnauthorizedProfileFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val presenter = fragment.presenter
                Analytics.trackEvent(ProfileLoginTappedEvent.INSTANCE)
                // presenter.view is set only between the fragment's onStart and onStop, so this
                // click must arrive while the fragment is started.
                presenter.view!!.binding.layout.blockTouches = true
                presenter.view!!.run {
                    startActivity(Intent(requireContext(), LoginActivity::class.java))
                }
            }
            else -> {
                val presenter = fragment.presenter
                Analytics.trackEvent(ProfileCreateAccountTappedEvent.INSTANCE)
                presenter.view!!.binding.layout.blockTouches = true
                presenter.view!!.run {
                    Analytics.trackEvent(RegistrationOpenedEvent.INSTANCE)
                    // Launched through the hosting activity, so the result for request code 2
                    // arrives in the activity's onActivityResult, not the fragment's.
                    requireActivity().startActivityForResult(
                        Intent(requireContext(), RegistrationActivity::class.java),
                        2
                    )
                }
            }
        }

    }

}
