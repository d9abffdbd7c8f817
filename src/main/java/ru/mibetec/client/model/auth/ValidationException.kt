package ru.mibetec.client.model.auth

import app.api.error.ApiParameterError

/**
 * Carries the set of failed parameter errors; toString prints only that set.
 */
class ValidationException(val errorTypes: Set<ApiParameterError>) : RuntimeException() {

    override fun toString(): String {
        return errorTypes.toString()
    }
}
