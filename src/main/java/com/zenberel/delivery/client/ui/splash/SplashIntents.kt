/*
 * Builds the intent that opens SplashActivity, putting the start path, layout choice and push id
 * under the keys the activity reads back.
 */
package com.zenberel.delivery.client.ui.splash

import android.content.Context
import android.content.Intent
import com.zenberel.delivery.client.ui.main.MainPath

class SplashIntents {
    fun createIntent(context: Context, id: String?, path: MainPath = SplashActivity.rootPath, shouldShowCustomer: Boolean): Intent {
        return Intent(context, SplashActivity::class.java).apply {
            putExtra("splash.extras.path", path.link)
            putExtra("extras.should_use_custom_layout", shouldShowCustomer)
            putExtra("PUSH_ID", id)
            // NEW_TASK with CLEAR_TASK discards the existing task, so the splash becomes the only
            // activity in a fresh task.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
    }
}
