/*
 * Drives the unauthorized orders screen. On first attach it pushes four localized strings to the
 * view, and it switches to the alternate image when the active holiday is New Year. After that it
 * turns button and link taps into coordinator calls or into an external open.
 */
package ru.mibetec.client.ui.orders_list.unauthorized

import ru.mibetec.model.holiday.HolidayProvider
import app.localization.Strings
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.model.holiday.Holiday
import com.zenberel.delivery.client.R

class UnauthorizedOrdersPresenter(
    private val coordinator: UnauthorizedOrdersClickListener,
    private val holidayProvider: HolidayProvider,
    private val strings: Strings,
) : BaseMoxyPresenter<UnauthorizedOrdersView>() {

    fun createOrderClick() {
        coordinator.createOrderClick()
    }

    /**
     * For example, "/app-links/login" becomes "login" and calls loginClick. "/app-links/" leaves a
     * blank string, which takeIf maps to null, so nothing happens. "/app-links/help" matches no
     * branch and is ignored. Any link without the prefix is opened externally.
     */
    fun linkClick(link: String) {
        if (link.startsWith("/app-links/")) {
            when (link.replace("/app-links/", "").takeIf { it.isNotBlank() }) {
                "login" -> { coordinator.loginClick() }
                "register" -> { coordinator.registerClick() }
            }
        } else {
            viewState.openExternal(link)
        }
    }

    /**
     * Runs once per presenter, and the viewState keeps these commands for views that attach later,
     * such as after a rotation.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.setTitle(strings.getString(R.string.unauthorized_orders_title))
        viewState.setDescription(strings.getString(R.string.unauthorized_orders_description))
        viewState.setAuthorizeText(strings.getString(R.string.unauthorized_orders_authorize_text))
        viewState.setButtonText(strings.getString(R.string.unauthorized_orders_button_text))

        if (holidayProvider.getActiveHoliday() == Holiday.NEW_YEAR) {
            viewState.setNewYearMode()
        }
    }
}
