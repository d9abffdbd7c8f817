package app.data.experiments

/**
 * Room DAO of the Experiment table; [ExperimentsDaoImpl] holds the database its queries run on.
 */
interface ExperimentsDao
