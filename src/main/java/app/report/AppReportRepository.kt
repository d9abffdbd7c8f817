/*
 * Implements AppReportProvider, holding a public AppReportApi and a private DeviceEnvironment.
 */
package app.report

import app.buildinfo.DeviceEnvironment
import ru.mibetec.client.model.app_report.AppReportApi

class AppReportRepository(
    val api: AppReportApi,
    private val systemInfo: DeviceEnvironment
) : AppReportProvider
