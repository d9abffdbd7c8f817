/*
 * Tells whether an id equals an order id by plain long equality.
 */
package resources

object OrderMatcher {
    fun matches(id: Long, orderId: Long) = id == orderId
}
