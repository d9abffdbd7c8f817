package callbacks

/** A task's success callback as cancel_order.CallbackAdapter invokes it. */
typealias SuccessHandler = (Any?) -> Any?
