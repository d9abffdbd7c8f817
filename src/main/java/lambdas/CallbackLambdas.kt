package lambdas

// The merged one-argument lambdas that cancel_order.CallbackAdapter hands its Rx values to.
typealias MappingLambda = (Any?) -> Any?
typealias SingleLambda = (Any?) -> Any?
typealias SourceLambda = (Any?) -> Any?
