/*
 * Offers an optional update in a bottom panel. createContentView inflates the update panel, fills
 * its title, subtitle and button text from strings, and wraps it in a vertical LinearLayout. The
 * button only calls onUpdateClicked. onCreate logs the panel as a SUGGESTED popup, with the
 * running version and the provider's version key, each time the dialog is created.
 */
package com.zenberel.delivery.client.ui.auto_update

import app.analytics.Analytics
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.deferred.AutoUpdateProvider
import app.buildinfo.BuildConfig
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.databinding.UpdatePanelBinding
import app.analytics.events.AppUpdatePopupShownEvent
import app.localization.Strings
import ru.mibetec.base.ui.bottom_panel.BottomPanelDialog
import ru.mibetec.model.analytics.events.AppUpdateEvents.PopupType

/**
 * Нижняя плашка, сообщающая, что есть обновление.
 */
class UpdateBottomPanel(
    context: Context,
    private val strings: Strings,
    private val autoUpdateProvider: AutoUpdateProvider,
    private val onUpdateClicked: () -> Unit
) : BottomPanelDialog(context) {

    override fun createContentView(inflater: LayoutInflater, layout: FrameLayout): View {
        fun createUpdateBannerView(): View {
            // Inflated without a parent, so the root's XML layout params are not applied. The
            // LinearLayout below gives it default params when it is added.
            val binding = UpdatePanelBinding.inflate(LayoutInflater.from(context))
            binding.title.text = strings.getString(R.string.upgrade_bottom_bar_title)
            binding.subtitle.text = strings.getString(R.string.upgrade_bottom_bar_subtitle)
            binding.updateButton.text = strings.getString(R.string.upgrade_bottom_bar_update)
            // The click only calls onUpdateClicked; this class does not dismiss the panel itself.
            binding.updateButton.setOnClickListener {
                onUpdateClicked()
            }

            return LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                addView(binding.root)
            }
        }
        return createUpdateBannerView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The version string uses the same "versionName:versionCode" form as the mandatory screen.
        Analytics.trackEvent(
            AppUpdatePopupShownEvent(
                popupType = PopupType.SUGGESTED,
                currentVersion = BuildConfig.getVersionName() + ":" + BuildConfig.getVersionCode(),
                availableVersion = autoUpdateProvider.buildVersionKey()
            )
        )
    }
}
