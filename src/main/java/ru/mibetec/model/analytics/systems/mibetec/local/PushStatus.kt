/*
 * Room entity for one push's delivery status, keyed by push id; statusName is the lowercase value
 * sent to the server.
 */
package ru.mibetec.model.analytics.systems.mibetec.local

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity
data class PushStatus(
    @PrimaryKey
    val id: String,
    val status: Status,
) {
    enum class Status(val statusName: String) {
        @SerializedName("delivered")
        DELIVERED("delivered"),

        @SerializedName("read")
        READ("read"),
    }
}
