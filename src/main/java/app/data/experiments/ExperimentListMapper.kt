package app.data.experiments

import app.experiments.ExperimentsConfig

/** Kind 16 of app.auth.session.ResponseMapper: takes the experiments out of the config response. */
object ExperimentListMapper : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return (p1 as ExperimentsConfig).experiments
    }
}
