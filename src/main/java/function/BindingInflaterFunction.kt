package function

/**
 * The match predicate of an adapter delegate: (model, items, position) gives whether the delegate
 * shows the model.
 */
typealias BindingInflaterFunction<A, B, C, R> = (A, B, C) -> R
