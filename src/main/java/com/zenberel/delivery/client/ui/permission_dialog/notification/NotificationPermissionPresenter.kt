/*
 * Drives the notification permission dialog: it fills in the texts on first attach, reacts to the
 * two buttons and the permission result, and records through PermissionProvider that the dialog
 * was shown for the caller type.
 */
package com.zenberel.delivery.client.ui.permission_dialog.notification

import com.zenberel.delivery.client.R
import app.localization.Strings
import app.ui.mapping.PermissionProvider
import app.nav.ScreenRouter
import ru.mibetec.base.ui.base.BaseMoxyPresenter

class NotificationPermissionPresenter(
    private val router: ScreenRouter,
    private val strings: Strings,
    private val permissionProvider: PermissionProvider,
    private val callerType: CallerType
) : BaseMoxyPresenter<NotificationPermissionView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setTitle(strings.getString(R.string.pushes_denied_alert_title))
        viewState.setMessage(strings.getString(R.string.pushes_denied_alert_text))
        viewState.setAcceptButtonText(strings.getString(R.string.settings_go_to_settings))
        viewState.setDeclineButtonText(strings.getString(R.string.common_not_now))
    }

    /**
     * Set by either button; onDestroy uses it to record a dismissal that came from neither button.
     */
    private var isButtonClicked = false

    fun onAcceptClicked() {
        isButtonClicked = true
        // Accept marks the dialog as shown only for MAIN_ACTIVITY; the orders details caller is
        // left unmarked.
        when (callerType) {
            CallerType.MAIN_ACTIVITY -> permissionProvider.markPermissionDialogShown(callerType)
            CallerType.DETAILS_ORDERS_FRAGMENT -> Unit
        }
        viewState.navigateToSettings()
    }

    fun onDeclineClicked() {
        isButtonClicked = true
        permissionProvider.markPermissionDialogShown(callerType)
        router.goBack()
    }

    fun onPermissionDenied() {
        router.goBack()
    }

    fun onPermissionGranted() {
        router.goBack()
    }

    /**
     * Closing without a button press still counts as shown, so it is marked here.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (!isButtonClicked) {
            permissionProvider.markPermissionDialogShown(callerType)
        }
    }
}
