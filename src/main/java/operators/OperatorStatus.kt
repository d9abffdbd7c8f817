package operators

/** Whether the chat's operators are at work, as the chat server reports it at connect. */
enum class OperatorStatus { ONLINE, OFFLINE }
