/*
 * Turns a calculation response into a ZenreRixCalculation by converting its order, deriving
 * payment details from that order, and merging warnings and errors into generic errors. The
 * parameter warning and error JSON objects are read twice: once into order-level errors and once
 * into per-point address errors keyed by point index. Warnings and errors are treated alike, with
 * warnings always placed ahead of errors. When an interval is present, delivery-interval errors
 * reported on point 0 are moved to point 1.
 */
package ad

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import app.dto.ZenreRixResponse
import app.delivery.dto2.toOrder
import ru.mibetec.model.compose_order.local.ZenreRixGenericError
import ru.mibetec.model.compose_order.remote.AddressParameter

object CalculationParser {
    fun fromResponse(
        response: ZenreRixResponse,
        hasInterval: Boolean,
    ): ZenreRixCalculation {
        // Payment details are built only when an order exists, so a response without an order
        // yields null for both.
        val order = response.order?.let { it.toOrder(null) }

        val availablePaymentTypes =
            order?.let { ZenreRixPaymentDetails(it) }

        // listOfNotNull drops an absent list, so either side may be missing; an absent pair gives
        // an empty error list.
        val errors =
            listOfNotNull(
                response.warnings,
                response.errors,
            ).flatten().map(::ZenreRixGenericError)

        val parameterErrors = parseParameterErrors(response.getParameterWarnings(), response.getParameterErrors())
        val addressParameterErrors =
            parseAddressParameterErrors(response.getParameterWarnings(), response.getParameterErrors(), hasInterval)

        val isUserCreated = response.isUserCreated ?: false
        // A null count counts as not first; otherwise 0 or 1 gives true and 2 gives false.
        val isFirstOrder = response.createdOrdersCount?.let { it <= 1 } ?: false
        val paymentData = response.paymentData?.let { PaymentData(it.paymentUrl, it.redirectSuccessUrl, it.redirectFailUrl) }

        return ZenreRixCalculation(
            order = order,
            paymentDetails = availablePaymentTypes,
            genericErrors = errors,
            parameterErrors = parameterErrors,
            addressParameterErrors = addressParameterErrors,
            isUserCreated = isUserCreated,
            isFirstOrder = isFirstOrder,
            paymentData = paymentData,
        )
    }

    fun parseAddressParameterErrors(
        warnings: JsonObject?,
        errors: JsonObject?,
        hasInterval: Boolean,
    ): HashMap<Int, List<ComposeAddressParameterError>> {
        // If both objects carry "points", find returns the warnings entry first, so only that
        // array feeds the map.
        val mergedParameters =
            listOf(warnings?.entrySet(), errors?.entrySet())
                .filterNotNull()
                .flatten()
        val points = mergedParameters.find { it.key == "points" }

        val map =
            HashMap<Int, List<ComposeAddressParameterError>>().apply {
                (points?.value as? JsonArray)?.forEachIndexed { index, element ->
                    put(
                        index,
                        (element as? JsonObject)?.entrySet()?.map {
                            val parameterName = it.key
                            // A parameter whose value is not an array keeps its name but gets no
                            // codes.
                            val errorCodes = (it.value as? JsonArray)?.map { it.asString } ?: listOf()
                            ComposeAddressParameterError(
                                rawParameterName = parameterName,
                                rawCodes = errorCodes,
                            )
                        } ?: listOf(),
                    )
                }
            }
        // Example: point 0 holds an interval-start error and an address error, and point 1 has
        // none. The result is point 0 with only the address error and point 1 with only the
        // interval-start error.
        if (hasInterval) {
            // Need to move backend delivery interval errors from the first to second point errors
            val firstPointErrors = map[0]
            if (firstPointErrors != null) {
                val movedErrors =
                    firstPointErrors
                        .filter { error ->
                            error.parameter == AddressParameter.DELIVERY_INTERVAL_START || error.parameter == AddressParameter.DELIVERY_INTERVAL_END
                        }
                if (movedErrors.isNotEmpty()) {
                    val newFirstPointErrors =
                        firstPointErrors
                            .filter { error ->
                                error.parameter != AddressParameter.DELIVERY_INTERVAL_START && error.parameter != AddressParameter.DELIVERY_INTERVAL_END
                            }
                    map[0] = newFirstPointErrors
                    // Moved errors are appended after any errors already on point 1, creating that
                    // entry if it is absent.
                    map[1] = (map[1] ?: listOf()) + movedErrors
                }
            }
        }
        return map
    }

    fun parseParameterErrors(
        warnings: JsonObject?,
        errors: JsonObject?,
    ): ArrayList<ZenreRixParameterError> {
        // These two keys are excluded because they are per-point data rather than order-level
        // parameters.
        val mergedParameters =
            listOf(warnings?.entrySet(), errors?.entrySet())
                .filterNotNull()
                .flatten()
                .filter { it.key != "points" && it.key != "start_point" }
        return ArrayList(
            mergedParameters.map {
                val rawParameterName = it.key
                val rawErrorCodes = (it.value as? JsonArray)?.map { it.asString } ?: listOf()
                ZenreRixParameterError(
                    rawParameterName = rawParameterName,
                    rawCodes = rawErrorCodes,
                )
            },
        )
    }
}
