/*
 * Shows one profile screen, chosen by the integer extra "PROFILE_FRAGMENT_TYPE", which holds an
 * enum ordinal as written by ProfileIntentFactory. The activity maps it to the personal data
 * editor or the service information screen. Missing extras give null, which is rejected with an
 * exception. The chosen fragment becomes the root only on first creation.
 */
package com.zenberel.delivery.client.ui.profile

import android.os.Bundle
import app.core.context.BaseFragmentActivity
import app.reference.ReferenceInfoFragment
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.profile_ui.personal_data.view.ProfileEditFragment

class ProfileActivity: BaseFragmentActivity() {

    override fun getContainerId(): Int = R.id.container

    /**
     * The declaration order of the entries is the value passed in the intent, so reordering them
     * changes which screen an existing intent opens.
     */
    enum class ProfileFragmentType {
        PERSONAL_DATA,
        SERVICE_INFORMATION
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity)

        // If extras exist but lack the key, getInt gives 0 and so PERSONAL_DATA; an ordinal out of
        // range throws from the entries lookup.
        val profileFragment: ProfileFragmentType? = intent.extras?.getInt("PROFILE_FRAGMENT_TYPE")?.let { ProfileFragmentType.entries[it] }

        val fragment = when(profileFragment) {
            ProfileFragmentType.PERSONAL_DATA -> ProfileEditFragment()
            ProfileFragmentType.SERVICE_INFORMATION -> ReferenceInfoFragment()
            else -> throw RuntimeException("Unexpected value: $profileFragment")

        }

        // On recreation the fragment built above is not used.
        if (savedInstanceState == null) {
            replaceRoot(fragment)
        }
    }
}
