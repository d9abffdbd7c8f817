/*
 * Receives the reply to an order submission through Gson, which fills the properties from the JSON
 * keys named in @SerializedName; outside code can read most of them but none can be changed after
 * parsing. Warnings and errors arrive twice, as plain string lists and as raw JSON trees that are
 * handed out only when they are JSON objects. The nested PaymentData holds the three payment
 * links, and both classes define equals, hashCode and toString over all their fields.
 */
package app.dto

import com.google.gson.annotations.SerializedName
import app.delivery.dto2.OrderDto
import com.google.gson.JsonElement
import com.google.gson.JsonObject

class ZenreRixResponse {

    @SerializedName("order")
    var order: OrderDto? = null
        private set

    @SerializedName("warnings")
    var warnings: List<String>? = null
        private set

    /**
     * Typed as JsonElement so any JSON shape under this key can be stored; the check for an object
     * is done in getParameterWarnings.
     */
    @SerializedName("parameter_warnings")
    private var parameterWarnings: JsonElement? = null
        private set

    @SerializedName("errors")
    var errors: List<String>? = null
        private set

    @SerializedName("parameter_errors")
    private var parameterErrors: JsonElement? = null
        private set

    /**
     * Stays null when the key is missing from the reply, as do the other properties here, because
     * their initial value is null.
     */
    @SerializedName("created_orders_count")
    var createdOrdersCount: Int? = null
        private set

    @SerializedName("is_user_created")
    var isUserCreated: Boolean? = null
        private set

    @SerializedName("payment_data")
    var paymentData: PaymentData? = null
        private set

    /**
     * Returns parameterWarnings only when it holds a JsonObject. Null and any other JsonElement
     * both yield null, so callers cannot tell those two cases apart.
     */
    fun getParameterWarnings(): JsonObject? {
        (parameterWarnings as? JsonObject)?.let {
            return it
        }

        return null
    }

    /**
     * Applies the same narrowing as getParameterWarnings to parameter_errors: an array, a
     * primitive or an absent value all yield null.
     */
    fun getParameterErrors(): JsonObject? {
        (parameterErrors as? JsonObject)?.let {
            return it
        }

        return null
    }

    override fun toString(): String {
        return "ZenreRixResponse(" +
                "order=$order, " +
                "warnings=$warnings, " +
                "parameterWarnings=$parameterWarnings, " +
                "errors=$errors, " +
                "parameterErrors=$parameterErrors, " +
                "createOrdersCount=$createdOrdersCount, " +
                "isUserCreated=$isUserCreated, " +
                "paymentData=$paymentData)"
    }

    /**
     * Compares the raw parameterWarnings and parameterErrors trees rather than the narrowed
     * getters, so two responses holding equal error arrays are still equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ZenreRixResponse

        if (order != other.order) return false
        if (warnings != other.warnings) return false
        if (parameterWarnings != other.parameterWarnings) return false
        if (errors != other.errors) return false
        if (parameterErrors != other.parameterErrors) return false
        if (createdOrdersCount != other.createdOrdersCount) return false
        if (isUserCreated != other.isUserCreated) return false
        if (paymentData != other.paymentData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = order?.hashCode() ?: 0
        result = 31 * result + (warnings?.hashCode() ?: 0)
        result = 31 * result + (parameterWarnings?.hashCode() ?: 0)
        result = 31 * result + (errors?.hashCode() ?: 0)
        result = 31 * result + (parameterErrors?.hashCode() ?: 0)
        result = 31 * result + (createdOrdersCount?.hashCode() ?: 0)
        result = 31 * result + (isUserCreated?.hashCode() ?: 0)
        result = 31 * result + (paymentData?.hashCode() ?: 0)
        return result
    }

    /**
     * Each link is lateinit with a private setter, so only reflection fills it; if payment_data
     * lacks one of the keys, that property stays uninitialized and reading it, including through
     * toString, equals or hashCode below, throws UninitializedPropertyAccessException.
     */
    class PaymentData {
        @SerializedName("payment_url")
        lateinit var paymentUrl: String
            private set

        @SerializedName("redirect_success_url")
        lateinit var redirectSuccessUrl: String
            private set

        @SerializedName("redirect_fail_url")
        lateinit var redirectFailUrl: String
            private set
        override fun toString(): String {
            return "PaymentData(" +
                    "paymentUrl=$paymentUrl, " +
                    "redirectSuccessUrl=$redirectSuccessUrl, " +
                    "redirectFailUrl=$redirectFailUrl)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as PaymentData

            if (paymentUrl != other.paymentUrl) return false
            if (redirectSuccessUrl != other.redirectSuccessUrl) return false
            if (redirectFailUrl != other.redirectFailUrl) return false

            return true
        }

        /**
         * Needs no null fallback because the three properties are non-null types once initialized,
         * unlike the parent class's nullable fields.
         */
        override fun hashCode(): Int {
            var result = paymentUrl.hashCode()
            result = 31 * result + redirectSuccessUrl.hashCode()
            result = 31 * result + redirectFailUrl.hashCode()
            return result
        }
    }
}
