package ad

class QueueEntry(
    data: ZenreRixData,
    calculationResult: ZenreRixCalculation
) {

    /**
     * Null until task type 0 assigns one when the entry is enqueued.
     */
    var messageId: String? = null

    var isCompleted = false

    // Copies are stored, not the passed instances.
    val data: ZenreRixData = data.copy()

    val calculationResult: ZenreRixCalculation = calculationResult.copy()

}
