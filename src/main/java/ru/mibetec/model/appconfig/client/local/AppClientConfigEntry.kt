/*
 * Room entity holding one client config value as a string under its unique key.
 */
package ru.mibetec.model.appconfig.client.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class AppClientConfigEntry(
    @PrimaryKey
    val key: String,
    val value: String,
)
