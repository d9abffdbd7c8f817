package appconfig2

/**
 * A weight setting with an upper limit, in kilograms.
 */
interface WeightLimit {
    val maxWeightKg: Int
}
