/*
 * Holds a PostHog key and URL as one immutable value with structural equality.
 */
package config.client

data class PostHogCredentials(
    val key: String,
    val url: String,
)
