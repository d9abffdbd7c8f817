/*
 * Supplies Moxy with a new SmsCodePromptViewState each time the SMS code presenter asks for a view
 * state.
 */
package com.zenberel.delivery.client.login_ui.restore.person.sms_code

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `SmsCodePromptPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> =
        SmsCodePromptViewState()
}
