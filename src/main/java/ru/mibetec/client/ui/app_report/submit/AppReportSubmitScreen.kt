package ru.mibetec.client.ui.app_report.submit

import app.navigation.FragmentScreen
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

class AppReportSubmitScreen(
    private val topicId: Long,
    private val description: String,
    private val screenshotBase64: String?,
    private val logBase64: String?
) : FragmentScreen {
    override val screenKey: String get() = javaClass.name

    override val shouldReplace: Boolean get() = true

    override fun createFragment(factory: FragmentFactory): Fragment {
        return AppReportSubmitFragment().apply {
            arguments = Bundle().apply {
                // Keys must match the ones AppReportSubmitFragment reads; the values are this screen's, which the
                // fragment's own properties of the same names would shadow.
                putLong("topicId", this@AppReportSubmitScreen.topicId)
                putString("description", this@AppReportSubmitScreen.description)
                // Null screenshot or log is left out of the bundle. The fragment then reads it as
                // null.
                this@AppReportSubmitScreen.screenshotBase64?.let { putString("screenshot", it) }
                this@AppReportSubmitScreen.logBase64?.let { putString("log", it) }
            }
        }
    }
}
