/*
 * Builds the intent that opens ProfileActivity, storing the enum ordinal under the same key the
 * activity reads back.
 */
package com.zenberel.delivery.client.ui.profile

import android.content.Context
import android.content.Intent
import com.zenberel.delivery.client.ui.profile.ProfileActivity.ProfileFragmentType

internal abstract class ProfileIntentFactory {
    companion object {
        fun createIntent(ctx: Context, type: ProfileFragmentType): Intent =
            Intent(ctx, ProfileActivity::class.java).putExtra("PROFILE_FRAGMENT_TYPE", type.ordinal)
    }
}
