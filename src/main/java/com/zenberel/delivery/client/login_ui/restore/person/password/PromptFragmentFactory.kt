/*
 * Builds the next screen for a phone number. Kind 0 yields NewPasswordPromptFragment and any other
 * kind yields SmsCodePromptFragment, and each one receives the phone in its arguments under the
 * key "phone".
 */
package com.zenberel.delivery.client.login_ui.restore.person.password

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation.FragmentScreen
import com.zenberel.delivery.client.login_ui.restore.person.sms_code.SmsCodePromptFragment

class PromptFragmentFactory(
    val phone: String,
    val kind: Int
) : FragmentScreen {
    /**
     * Each call creates a new fragment and Bundle. The phone reaches the fragment only through its
     * arguments, which Android keeps across fragment recreation.
     */
    override fun createFragment(factory: FragmentFactory): Fragment =
        when (kind) {
            0 -> {
                val fragment = NewPasswordPromptFragment()
                val bundle = Bundle()
                bundle.putString("phone", phone)
                fragment.arguments = bundle
                fragment
            }
            else -> {
                val fragment = SmsCodePromptFragment()
                val bundle = Bundle()
                bundle.putString("phone", phone)
                fragment.arguments = bundle
                fragment
            }
        }

    /**
     * Uses the class name, so every instance reports the same key whatever its kind or phone.
     */
    override val screenKey: String get() = javaClass.name

    override val shouldReplace: Boolean get() = true
}
