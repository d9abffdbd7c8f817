package profile

/**
 * Lets ResponseMapper be used under the name ProfileLambdas in this package.
 */
typealias ProfileLambdas = app.auth.session.ResponseMapper
