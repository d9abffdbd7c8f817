/*
 * Wraps the report topic list of a BaseResponse reply. Equality and hashing use only the topics,
 * not inherited fields.
 */
package app.report2

import com.google.gson.annotations.SerializedName

import network.BaseResponse

class ReportTopicsResponse() : BaseResponse() {

    /**
     * Reading this throws when the reply had no report_topics, and equals, hashCode and toString
     * all read it.
     */
    @SerializedName("report_topics") lateinit var topics: List<ReportTopicDto>
        private set

    override fun equals(other: kotlin.Any?): Boolean {
        if (this === other) return true
        if (other !is ReportTopicsResponse) return false

        if (topics != other.topics) return false

        return true
    }

    override fun hashCode(): Int {
        return topics.hashCode()
    }

    override fun toString(): String {
        return "ReportTopicsResponse(" + "topics=$topics" + ")"
    }
}
