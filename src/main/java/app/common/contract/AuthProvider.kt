package app.common.contract

/** The chat SDK's bottom-sheet activities import the SDK's base activity under this name. */
typealias AuthProvider = contract.AuthProvider
