/*
 * Receives one experiment entry from a Gson response. It has no constructor arguments, so Gson
 * fills the fields from the snake_case keys. experimentCode, segmentId and priority are readable
 * from outside, while experimentId stays private but still counts in equals, hashCode and
 * toString.
 */
package app.data.network

import com.google.gson.annotations.SerializedName

class ExperimentDto {
    /**
     * This property is lateinit. Reading it before Gson has set it, including through equals,
     * hashCode or toString, throws UninitializedPropertyAccessException.
     */
    @SerializedName("experiment_code")
    lateinit var experimentCode: String
        private set

    @SerializedName("segment_id")
    val segmentId: Int? = null

    @SerializedName("priority")
    val priority: Int? = null

    @SerializedName("experiment_id")
    private val experimentId: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ExperimentDto) {
            return false
        }

        if (experimentCode != other.experimentCode) return false
        if (segmentId != other.segmentId) return false
        if (priority != other.priority) return false
        if (experimentId != other.experimentId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = experimentCode.hashCode()
        result = 31 * result + segmentId.hashCode()
        result = 31 * result + priority.hashCode()
        result = 31 * result + experimentId.hashCode()
        return result
    }

    override fun toString(): String {
        return "ExperimentDto(code=$experimentCode, segment=$segmentId, priority=$priority, id=$experimentId)"
    }
}
