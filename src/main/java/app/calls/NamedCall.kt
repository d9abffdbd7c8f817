/*
 * Marks a call by its method name, building on CallInfo.
 */
package app.calls

class NamedCall(val methodName: String) : CallInfo()
