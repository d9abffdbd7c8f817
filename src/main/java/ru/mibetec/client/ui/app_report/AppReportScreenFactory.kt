package ru.mibetec.client.ui.app_report

import app.navigation.FragmentScreen
import com.zenberel.delivery.client.login_ui.ProfileFlowScreens
import ru.mibetec.client.ui.app_report.submit.AppReportSubmitScreen

/**
 * Screens of the app report flow: the form, its submission and the outcome.
 */
class AppReportScreenFactory {
    fun report(): FragmentScreen = ProfileFlowScreens(13)

    fun submit(topicId: Long, description: String, screenshotBase64: String?, logBase64: String?): FragmentScreen =
        AppReportSubmitScreen(topicId, description, screenshotBase64, logBase64)

    fun success(): FragmentScreen = ProfileFlowScreens(14)

    fun fail(): FragmentScreen = ProfileFlowScreens(12)
}
