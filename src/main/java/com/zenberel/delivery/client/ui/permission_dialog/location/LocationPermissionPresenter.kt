/*
 * Drives the location-permission dialog: fills in its localized texts once on first attach, and
 * closes it on either button. On accept it also has the view open app settings.
 */
package com.zenberel.delivery.client.ui.permission_dialog.location

import com.zenberel.delivery.client.R
import app.localization.Strings
import app.nav.ScreenRouter
import ru.mibetec.base.ui.base.BaseMoxyPresenter

class LocationPermissionPresenter(
    private val router: ScreenRouter,
    private val strings: Strings,
    private val callerType: CallerType
) : BaseMoxyPresenter<LocationPermissionMvpView>() {

    /**
     * Navigation back is requested before settings are opened, so both buttons close the dialog
     * the same way.
     */
    fun onAcceptClicked() {
        router.goBack()
        viewState.navigateToSettings()
    }

    fun onDeclineClicked() {
        router.goBack()
    }

    /**
     * The button texts reuse generic "ok" and "cancel" strings.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setTitle(strings[R.string.cl_android_access_location])
        viewState.setMessage(strings[R.string.cl_android_access_location_message])
        viewState.setAcceptButtonText(strings[R.string.cl_android_rate_ok])
        viewState.setDeclineButtonText(strings[R.string.cl_android_cancel])
    }
}
