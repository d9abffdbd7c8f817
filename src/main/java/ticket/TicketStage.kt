package ticket

/**
 * Where a support ticket stands: just opened, being worked on, or closed.
 */
enum class TicketStage {
    INITIAL,
    INTERMEDIATE,
    FINAL,
}
