package actions

/** A merged one-argument action that cancel_order.CallbackAdapter invokes with its value. */
typealias ActionLambda = (Any?) -> Any?
