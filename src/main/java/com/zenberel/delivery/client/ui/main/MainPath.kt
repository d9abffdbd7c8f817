/*
 * Converts deep-link strings into typed navigation destinations and back again. Each subclass
 * keeps its link string, and the subclasses with parameters read their fields back from that
 * string, so building a link and parsing one use the same format. fromLink drops everything up to
 * "app-links" and trims slashes. It then tries exact matches on the object destinations, then a
 * fixed chain of matchers, and falls back to Root.
 */
package com.zenberel.delivery.client.ui.main

import com.zenberel.delivery.client.ui.profile.flow.ProfilePath
import java.net.URLDecoder
import java.net.URLEncoder
import ru.mibetec.client.ui.orders_list.page.OrderPageType

sealed class MainPath(val link: String) {

    /**
     * Params are encoded into the link and then decoded back, so null or empty input gives the
     * link "order_create" and an empty map.
     */
    class CreateOrder(params: Map<String, String>? = null) : MainPath("order_create" + queryOf(params).orEmpty()) {
        val params: Map<String, String> = parseGetParams(link)
    }

    data object CreateBuyoutOrder : MainPath("order-store-to-go")

    class OrdersList(val pageType: OrderPageType) : MainPath("orders/" + pageType.linkSuffix)

    class OrderDetails(orderId: Long) : MainPath("order/$orderId") {
        /**
         * OrderDetails(42) gets the link "order/42", and 42 is read back from it.
         */
        val orderId: Long = link.substringAfterLast('/').toLong()
    }

    class Profile(val profilePath: ProfilePath) : MainPath(profilePath.links.first())

    data object Register : MainPath("register")

    data object Login : MainPath("login")

    data object Chat : MainPath("chat")

    data object Root : MainPath("")

    companion object {

        /**
         * Only data objects have an objectInstance, so the exact match covers only them; the order
         * of the matcher chain then decides which one wins when several could match.
         */
        fun fromLink(link: String?): MainPath {
            return link?.takeIf { it.isNotBlank() }?.substringAfter("app-links", link)
                ?.trim('/')
                ?.let { path ->
                    MainPath::class.sealedSubclasses
                        .firstOrNull { it.objectInstance?.link == path }
                        ?.objectInstance
                        ?: linkToCreateOrder(path)
                        ?: linkToCreateBuyoutOrder(path)
                        ?: linkToOrdersList(path)
                        ?: linkToOrderDetails(path)
                        ?: linkToProfile(path)
                        ?: Root
                }
                ?: Root
        }

        private fun linkToOrdersList(link: String): MainPath? {
            return when {
                // A second segment that matches no entry's linkSuffix falls back to ACTIVE.
                link.startsWith("orders") -> OrdersList(
                    OrderPageType.entries
                        .find { it.linkSuffix == link.split('/').getOrNull(1).orEmpty() }
                        ?: OrderPageType.ACTIVE
                )
                else -> null
            }
        }

        private fun linkToCreateBuyoutOrder(link: String): MainPath? {
            return when {
                // Also catches prefixed paths such as "a/order-store-to-go", which the exact match
                // misses.
                link.endsWith("order-store-to-go") -> CreateBuyoutOrder
                else -> null
            }
        }

        private fun linkToOrderDetails(link: String): MainPath? {
            // A last segment that is not a number gives null, so the link passes on to the next
            // matcher.
            val orderId = link.split('/').lastOrNull()?.toLongOrNull()
            return when {
                link.startsWith("order/") && orderId != null -> OrderDetails(orderId)
                else -> null
            }
        }

        private fun linkToProfile(link: String): MainPath? {
            return when {
                link.startsWith("profile") -> Profile(ProfilePath.fromLink(link))
                link == "top-up" || link == "top_up" -> Profile(ProfilePath.TopUp)
                else -> null
            }
        }

        private fun linkToCreateOrder(link: String): CreateOrder? {
            // Only the part before '?' is tested, so "order?from=cart" matches as well.
            return link.substringBefore('?', link)
                .takeIf { it.endsWith("order") || it.endsWith("order_create") }
                ?.let { CreateOrder(parseGetParams(link)) }
        }

        // Builds the "?key=value&..." suffix, or null when there are no parameters.
        private fun queryOf(params: Map<String, String>?): String? {
            // UTF-8 form encoding turns a space into '+'.
            return params.takeUnless { it.isNullOrEmpty() }?.entries?.joinToString(separator = "&") { entry ->
                "${URLEncoder.encode(entry.key, "UTF-8")}=${URLEncoder.encode(entry.value, "UTF-8")}"
            }
                ?.takeUnless { it.isEmpty() }?.let { "?$it" }
        }

        fun parseGetParams(link: String): Map<String, String> = link.substringAfter("?", "")
            .split('&')
            .mapNotNull { s ->
                try {
                    // A piece without '=', including the empty piece from a link with no '?',
                    // throws on it[1] and is dropped. For a repeated key, associate keeps the last
                    // value, so "order?a=1&b&a=2" gives {a=2}.
                    s.split('=').let {
                        URLDecoder.decode(it[0], "UTF-8") to URLDecoder.decode(it[1], "UTF-8")
                    }
                } catch (e: Exception) {
                    null
                }
            }
            .associate { it }
    }
}
