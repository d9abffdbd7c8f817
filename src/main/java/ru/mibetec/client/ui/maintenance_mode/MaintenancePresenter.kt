/*
 * Fills the maintenance screen once, when the first view attaches. It picks the button label and a
 * startup flag by use case and takes the image URL from the client config. Button taps go straight
 * to the coordinator.
 */
package ru.mibetec.client.ui.maintenance_mode

import appconfig.AppConfigProvider
import app.localization.Strings
import maintenance.MaintenanceProvider
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.model.maintenance_mode.UseCase

class MaintenancePresenter(
    private val coordinator: MaintenanceActionListener,
    private val useCase: UseCase,
    private val strings: Strings,
    private val maintenanceProvider: MaintenanceProvider,
    private val appConfigProvider: AppConfigProvider
) : BaseMoxyPresenter<MaintenanceView>() {

    fun actionClick() {
        coordinator.maintenanceActionButtonClick()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.setTitle(strings.getString(R.string.maintenance_title))
        viewState.setText(strings.getString(R.string.maintenance_text))

        // A blank or whitespace-only string becomes null, so the optional text view is hidden
        // instead of shown empty.
        val optionalText = strings.getString(R.string.maintenance_optional_text).takeIf { it.isNotBlank() }

        if (optionalText != null) {
            viewState.showOptionalText()
            viewState.setOptionalText(optionalText)
        } else {
            viewState.hideOptionalText()
        }

        when (useCase) {
            UseCase.ON_CREATE_ORDER -> viewState.setActionButtonText(strings.getString(R.string.global_ok))
            UseCase.ON_START -> viewState.setActionButtonText(strings.getString(R.string.global_update))
        }

        val config = appConfigProvider.getAppClientConfig()
        val staticImgUrl = "${config.country.getBaseServiceUrl()}/data/img/order-creation-disabled.png"
        // A config entry under this key wins. If it is missing or null, the static URL built from
        // the country's base service URL is used. The cast throws if the entry holds a non-String
        // value.
        val imgUrl = config.entries["order_creation_disabled_popup_image_url"] as String? ?: staticImgUrl
        viewState.loadImage(imgUrl)

        when(useCase) {
            UseCase.ON_CREATE_ORDER -> Unit
            // Only the startup case sets this flag on the provider.
            UseCase.ON_START -> maintenanceProvider.showDialogOnStart = true
        }
    }
}
