/*
 * Drives the mandatory-update screen. It logs a shown event on first attach. An update tap starts
 * the in-app update flow when cached update info says AVAILABLE, and otherwise asks the view to
 * open the store. Each analytics event carries the MANDATORY type, the running version and the
 * provider's version key. isDevMode decides only whether the dev-menu button is shown.
 */
package com.zenberel.delivery.client.ui.auto_update

import app.analytics.Analytics
import android.app.Activity
import appupdate.AppUpdateManagerHelper
import appupdate.AppUpdateManagerHelperImpl
import app.deferred.AppUpdateChecker
import app.deferred.AutoUpdateProvider
import app.buildinfo.BuildConfig
import com.zenberel.delivery.client.model.auto_update.auto_update_provder.local.UpdateInfo
import com.zenberel.delivery.client.model.auto_update.auto_update_provder.local.UpdateStatus
import app.analytics.events.AppUpdatePopupChatTappedEvent
import app.analytics.events.AppUpdatePopupShownEvent
import app.analytics.events.AppUpdatePopupUpdateTappedEvent
import ru.mibetec.base.mvp.BaseMvpPresenter
import ru.mibetec.model.analytics.events.AppUpdateEvents.PopupType

/**
 * Presenter обновления приложения
 */
class RequiredUpdatePresenter(
    private val autoUpdateProvider: AutoUpdateProvider,
    private val appUpdateManagerHelper: AppUpdateManagerHelper,
    private val isDevMode: Boolean
) : BaseMvpPresenter<RequiredUpdateView>() {

    /**
     * Recomputed on each read; for example, versionName 2.3.1 with versionCode 231 gives
     * "2.3.1:231".
     */
    private val currentAppVersion: String
        get() = BuildConfig.getVersionName() + ":" + BuildConfig.getVersionCode()

    private fun logPopUpShown() {
        Analytics.trackEvent(
            AppUpdatePopupShownEvent(
                popupType = PopupType.MANDATORY,
                currentVersion = currentAppVersion,
                availableVersion = autoUpdateProvider.buildVersionKey()
            )
        )
    }

    private fun logUpdateTapped() {
        Analytics.trackEvent(
            AppUpdatePopupUpdateTappedEvent(
                popupType = PopupType.MANDATORY,
                currentVersion = currentAppVersion,
                availableVersion = autoUpdateProvider.buildVersionKey()
            )
        )
    }

    fun devMenuClick() {
        viewState.openDevMenu()
    }

    /**
     * Moxy calls this once per presenter, not on each view re-attach, so the shown event is logged
     * once per presenter.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        logPopUpShown()
        if (isDevMode) viewState.showDevMenuButton()
    }

    fun onUpdateClicked(resultActivity: Activity) {
        // Both casts require the provider to be an AppUpdateChecker and its stored data to be
        // UpdateInfo. Null data makes the status check false, so the store is opened.
        val info = (autoUpdateProvider as AppUpdateChecker).updateRepository.getData() as UpdateInfo?
        if (info?.status == UpdateStatus.AVAILABLE) {
            val updateHelper = appUpdateManagerHelper as AppUpdateManagerHelperImpl
            // Fresh info is requested from the update manager because startUpdateFlow takes that
            // result, not the cached status. On failure the store is opened instead.
            updateHelper.updateManager.appUpdateInfo
                .addOnSuccessListener { updateInfo ->
                    updateHelper.startUpdateFlow(updateInfo, resultActivity)
                }
                .addOnFailureListener { viewState.openMarket() }
        } else {
            viewState.openMarket()
        }
        // This runs right after the request is dispatched, in either branch. In the AVAILABLE
        // branch the listeners fire later, so the tap is logged before the flow or store opens.
        logUpdateTapped()
    }

    // по тапу на ссылку писать нам открываем чат
    fun onWriteUsClicked() {
        // The tap is tracked before the view opens the chat.
        Analytics.trackEvent(
            AppUpdatePopupChatTappedEvent(
                popupType = PopupType.MANDATORY,
                currentVersion = currentAppVersion,
                availableVersion = autoUpdateProvider.buildVersionKey()
            )
        )
        viewState.openChat()
    }
}
