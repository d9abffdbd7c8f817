/*
 * Drives the login screen's tabs: it sets the localized title and tab texts once, starts on the
 * person tab and keeps the two tabs mutually exclusive. Click handlers also move the pager, while
 * page-selected handlers only restyle the tabs, because the pager has already moved.
 */
package com.zenberel.delivery.client.login_ui

import com.zenberel.delivery.client.R
import app.localization.Strings
import app.nav.ScreenRouter
import ru.mibetec.base.ui.base.BaseMoxyPresenter

class LoginPresenter(
    val router: ScreenRouter,
    val strings: Strings
) : BaseMoxyPresenter<LoginView>() {

    fun onBackPressed() {
        router.goBack()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setTitle(strings.getString(R.string.login_title))
        viewState.setPersonTabText(strings.getString(R.string.login_tab_person))
        viewState.setStoreTabText(strings.getString(R.string.login_tab_store))

        viewState.selectPersonTab()
        viewState.selectPersonPage()
    }

    fun personTabClick() {
        viewState.unselectStoreTab()
        viewState.selectPersonTab()
        viewState.selectPersonPage()
    }

    /**
     * Called after the pager lands on page 0, so it skips selectPersonPage and does not set
     * currentItem again.
     */
    fun personPageSelected() {
        viewState.unselectStoreTab()
        viewState.selectPersonTab()
    }

    fun storeTabClick() {
        viewState.unselectPersonTab()
        viewState.selectStoreTab()
        viewState.selectStorePage()
    }

    fun storePageSelected() {
        viewState.unselectPersonTab()
        viewState.selectStoreTab()
    }
}
