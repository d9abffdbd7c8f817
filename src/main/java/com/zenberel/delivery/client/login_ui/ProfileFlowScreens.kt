package com.zenberel.delivery.client.login_ui

import androidx.fragment.app.Fragment
import app.navigation.FragmentScreen
import ru.mibetec.client.ui.app_report.fail.AppReportFailFragment
import ru.mibetec.client.ui.app_report.report.AppReportFragment
import ru.mibetec.client.ui.app_report.success.AppReportSuccessFragment
import ru.mibetec.client.ui.bank_card_binding.explanation.BankCardBindingExplanationFragment

/**
 * Ids 12 to 15 of the merged [FragmentFactory], moved whole (its other ids open screens of App's
 * set): the app report's failure, form and success screens and the card binding's explanation.
 * FragmentFactory's ids 12 to 15 hand on to it.
 */
class ProfileFlowScreens(val screenId: Int) : FragmentScreen {
    override val screenKey: String get() = javaClass.name

    override val shouldReplace: Boolean get() = true

    override fun createFragment(factory: androidx.fragment.app.FragmentFactory): Fragment = when (screenId) {
        12 -> AppReportFailFragment()
        13 -> AppReportFragment()
        14 -> AppReportSuccessFragment()
        else -> BankCardBindingExplanationFragment()
    }
}
