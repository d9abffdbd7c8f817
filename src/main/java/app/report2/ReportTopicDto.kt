/*
 * Holds one report topic id and name, filled by Gson from JSON. Setters are private, so outside
 * code only reads the values. Equality and hashing use both fields.
 */
package app.report2

import com.google.gson.annotations.SerializedName

class ReportTopicDto() {

    /**
     * Stays 0 when the JSON has no report_topic_id.
     */
    @SerializedName("report_topic_id") var topicId: Long = 0
        private set

    /**
     * If the JSON has no name, reading it throws, and equals, hashCode and toString all read it.
     */
    @SerializedName("name") lateinit var name: String
        private set

    override fun equals(other: kotlin.Any?): Boolean {
        if (this === other) return true
        if (other !is ReportTopicDto) return false

        if (topicId != other.topicId) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = topicId.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "ReportTopicDto(" + "id=$topicId, name=$name" + ")"
    }
}
