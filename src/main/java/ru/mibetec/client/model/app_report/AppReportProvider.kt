/*
 * Wraps the report API as AppReportSource. Topics arrive as a Single of domain objects, one per
 * DTO item. A report goes out as a single request that also carries the app version code.
 */
package ru.mibetec.client.model.app_report

import device.DeviceInfo
import appreport.AppReportTopic
import appreportapi.AppReportRequest
import appreportapi.AppReportTopicsDto
import io.reactivex.Completable
import io.reactivex.Single

class AppReportProvider(
    private val api: AppReportApi,
    private val systemInfo: DeviceInfo
) : AppReportSource {
    override fun getTopics(): Single<List<AppReportTopic>> {
        return api.getReportTopics().map(::mapTopics)
    }

    override fun createReport(
        topicId: Long,
        description: String,
        phoneNumber: String?,
        email: String?,
        includeLogs: Boolean
    ): Completable {
        // Arguments are positional, so email comes before phoneNumber here, the reverse of this
        // method's parameter order; null contacts pass through unchanged.
        return api.createReport(
            AppReportRequest(
                topicId,
                description,
                systemInfo.appVersionCode.toString(),
                email,
                phoneNumber,
                includeLogs
            )
        )
    }

    private fun mapTopics(dto: AppReportTopicsDto): List<AppReportTopic> {
        return dto.items.map(::AppReportTopic)
    }
}
