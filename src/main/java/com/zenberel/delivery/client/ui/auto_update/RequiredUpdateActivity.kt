/*
 * Hosts the mandatory-update screen. onCreate tints the coordinator with the toolbar color and
 * shows RequiredUpdateFragment once on a fresh start. onActivityResult turns a cancelled result
 * for request code 250 into UPDATE_CANCELLED on the injected helper's state subject.
 */
package com.zenberel.delivery.client.ui.auto_update

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import appupdate.AppUpdateManagerHelper
import appupdate.AppUpdateManagerHelperImpl
import app.core.context.ToolbarActivity
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.model.auto_update.app_update_manager_helper.AppUpdateState
import com.zenberel.delivery.client.ui.BaseActivity.TransactionType
import javax.inject.Inject

class RequiredUpdateActivity : ToolbarActivity() {

    @Inject
    lateinit var appUpdateManagerHelper: AppUpdateManagerHelper

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 250 is handled here; results for any other code reach super and
        // nothing else.
        if (requestCode == 250) {
            if (resultCode == Activity.RESULT_CANCELED) {
                (appUpdateManagerHelper as AppUpdateManagerHelperImpl).stateSubject.onNext(AppUpdateState.UPDATE_CANCELLED)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        coordinator.setBackgroundColor(ContextCompat.getColor(this, R.color.toolbar))

        // Skipped on recreation so the restored fragment is kept.
        if (savedInstanceState == null) {
            showFragment(RequiredUpdateFragment(), showTitle = true, showAppBar = true, transactionType = TransactionType.REPLACE)
        }
    }
}
