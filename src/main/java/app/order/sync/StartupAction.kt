/*
 * Wraps one startup step as an Rx Action that StartupController passes to Completable operators.
 * Kind 0 reports the insurance-template experiment segment, kind 1 pushes the current raw Firebase
 * entries to every analytics system, kind 2 requests attribution, and 3 or any other value
 * completes the controller's completion subject.
 */
package app.order.sync

import app.analytics.Analytics
import app.analytics3.UserPropertyItem
import app.attribution.AttributionService
import app.auth.session.AuthRepository
import io.reactivex.functions.Action
import ru.mibetec.client.model.shared.experiments.Experiment

/** Runs one of the startup steps of [controller], selected by [kind]. */
class StartupAction(val controller: StartupController, val kind: Int) : Action {

    override fun run() {
        when (kind) {
            0 -> {
                val storage = controller.experimentsProvider.storage
                val experiment = storage.experiments["EXPERIMENT_INSURANCE_BY_TEMPLATE"] as Experiment?
                val segment = experiment?.segment?.toString() ?: ""
                Analytics.trackUserProperty(UserPropertyItem("insurance_presets_exp", segment))
            }
            1 -> {
                val actualRawEntries = controller.firebaseConfigProvider.actualRawEntries
                for (system in Analytics.systems) {
                    system.setExperiments(actualRawEntries)
                }
            }
            // Nothing is requested unless the auth repository has a user.
            2 -> if ((controller.authProvider as AuthRepository).hasUser()) {
                (controller.attributionProvider as AttributionService).requestAttribution()
            }
            else -> controller.completionSubject.onComplete()
        }
    }
}
