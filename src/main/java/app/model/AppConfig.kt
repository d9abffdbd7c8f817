package app.model

import io.jaldafen.android.lib.models.Admin
import operators.OperatorStatus

/** The chat app's settings and the connected user's id, as the SDK keeps them after connect. */
data class AppConfig(
    val userId: String,
    val showVK: Boolean,
    val textLinkVK: String?,
    val showViber: Boolean,
    val textLinkViber: String?,
    val showFB: Boolean,
    val textLinkFB: String?,
    val showTelegram: Boolean,
    val textLinkTelegram: String?,
    val showInstagram: Boolean,
    val textLinkInstagram: String?,
    val showWhatsapp: Boolean,
    val textLinkWhatsapp: String?,
    val appColor: String?,
    val appColorOriginal: String,
    val welcomeMessage: String?,
    val messengerAvatar: String?,
    val showPoweredBy: Boolean,
    val sourceData: String,
    val appName: String?,
    val appId: String?,
    val showKbLinkInWelcomeMessage: Boolean,
    val statusOperators: OperatorStatus,
    val onlineMessage: String?,
    val offlineMessage: String?,
    val showOfflineMessage: Boolean,
    val admins: ArrayList<Admin>,
    val uiTheme: String?,
    val messengerLocale: String,
    val messengerPattern: String?,
    val unreadConversations: Int?,
    val enableNewConversationButton: Boolean,
    val enableAudioMessages: Boolean,
    val restrictReplyToClosedConversation: Boolean,
    val supportsConversationClosedRTS: Boolean,
    val showWriteButtonAndInput: Boolean,
)
