/*
 * Builds Room helper objects on one generated monitoring database and keeps the entity adapter and
 * one statement as properties.
 */
package app.monitoring.dao

import cloud.galvenor.mobile_sdk.monitoring.data.room.MonitoringDatabase_Impl

class MonitoringDaos(val database: MonitoringDatabase_Impl) : MonitoringDaoProvider {
    val entityAdapter: MonitoringEntityAdapter = MonitoringEntityAdapter(database, 0)

    val statement: MonitoringStatement

    init {
        MonitoringSecondaryAdapter(database, 0)
        statement = MonitoringStatement(database, 0)
        MonitoringStatement(database, 1)
    }
}
