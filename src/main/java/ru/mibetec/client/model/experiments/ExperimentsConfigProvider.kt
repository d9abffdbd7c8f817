/*
 * Exposes experiment flags read from ExperimentsSource and keeps them current. From construction
 * it listens for user changes, and for each non-null user it starts an update whose failure is
 * only logged.
 */
package ru.mibetec.client.model.experiments

import io.reactivex.Completable
import logging.Logger
import auth.AuthProvider

class ExperimentsConfigProvider(
    private val experimentsProvider: ExperimentsSource,
    authProviderContract: AuthProvider
) {

    init {
        authProviderContract.observeUserChanges()
            .subscribe {
                val user = it.value
                if (user != null) {
                    updateExperiments(user.userId)
                        .subscribe({}, { throwable ->
                            Logger.d(throwable) { "Failed to update experiments for user" }
                        })
                }
            }
    }

    fun isInsuranceByTemplateEnabled(): Boolean {
        // Enabled only when a segment exists and is above 1: segment 2 gives true, while 1 or a
        // missing entry gives false.
        return experimentsProvider.getExperimentValue("EXPERIMENT_INSURANCE_BY_TEMPLATE")
            ?.let { it > 1 } ?: false
    }

    fun getInsuranceByTemplateValue(): String {
        // A missing entry yields an empty string rather than the text null.
        return experimentsProvider.getExperimentValue("EXPERIMENT_INSURANCE_BY_TEMPLATE")
            ?.toString().orEmpty()
    }

    fun updateExperiments(userId: Long?): Completable {
        return experimentsProvider.update(userId)
    }

}
