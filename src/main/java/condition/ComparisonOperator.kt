package condition

/** How a chat trigger compares the page it watches with its value; Uncnown for a name the server sends that the SDK does not know. */
enum class ComparisonOperator {
    Eq,
    Neq,
    Contains,
    NotContains,
    Uncnown,
}
