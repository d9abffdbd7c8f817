/*
 * Header model; isOnline may be null and the avatar URL list may contain nulls.
 */
package chat.list

data class ListHeaderData(
    val appName: String,
    val statusMessage: String,
    val isOnline: Boolean?,
    val adminAvatarUrls: List<String?>,
    val showPoweredBy: Boolean
)
