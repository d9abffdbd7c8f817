package dispatch

/** A merged one-argument dispatcher that cancel_order.CallbackAdapter maps its value through. */
typealias ActionDispatcher = (Any?) -> Any?
