/*
 * Row holder for a message kept to be resent; every column is nullable, and
 * FailSendingMessages.save fills those it has while read, replyType and the file fields stay null.
 */
package io.jaldafen.android.data.db.messages

/** A chat message whose sending failed or is under way, kept to be sent again (table `FailSendingMessage`). */
class FailSendingMessage(var id: String?) {
    var randomId: String? = null
    var conversationId: String? = null
    var created: String? = null
    var body: String? = null
    var bodyJson: String? = null
    var read: Boolean? = null
    var type: String? = null
    var sentVia: String? = null
    var first: Boolean? = null
    var direction: String? = null
    var status: String? = null
    var replyType: String? = null
    /**
     * Gson JSON of the sender, written by FailSendingMessages.save.
     */
    var messageFrom: String? = null
    var attachPath: String? = null
    /**
     * FailSendingMessages.save always stores false here.
     */
    var inSendingProcess: Boolean? = null
    var fileType: String? = null
    var fileMime: String? = null
    var fileName: String? = null
    var fileSize: Long? = null
    var attachmentsCached: String? = null
    var repliedToId: String? = null
    var repliedToType: String? = null
    var repliedToText: String? = null
    var repliedToSenderName: String? = null
    var repliedToRemoved: Boolean? = null
}
