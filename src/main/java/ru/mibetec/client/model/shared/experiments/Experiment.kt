package ru.mibetec.client.model.shared.experiments

/** One experiment the backend assigned to the user: its code, segment and priority (table `Experiment`). */
data class Experiment(
    val segment: Int?,
    val priority: Int?,
    val code: String,
)
