/*
 * Gives the SDK one named call per server request, each forwarding to the generated service.
 * Several methods share one endpoint and differ only in which optional arguments they leave null,
 * as the message page calls do. create() builds that service: a Gson with custom readers for
 * message pages and trigger lists, a Retrofit instance on a configurable base URL, and the
 * interface's generated implementation. Callers can also reach service directly for endpoints that
 * have no wrapper here.
 */
package io.jaldafen.android.lib

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import io.jaldafen.android.models.UserProperty
import io.jaldafen.android.lib.network.responses.messages.Attachment
import java.io.File
import java.net.URLConnection
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import io.jaldafen.android.lib.network.deserializers.GetTriggersDeserializer
import io.jaldafen.android.lib.network.deserializers.MessageDeserializer
import io.jaldafen.android.lib.network.responses.messages.MessagesResponse
import io.jaldafen.android.lib.network.responses.triggers.TriggersResponse
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The chat SDK's network client: the calls the SDK makes to the chat server. */
class ApiClient(val service: CarrotApi) {

    /**
     * A null after asks for the first page. getMoreConversations passes the after value taken from
     * the page before.
     */
    suspend fun getConversations(userId: String) = service.getConversations(userId, null)

    suspend fun getMoreConversations(userId: String, after: String) = service.getConversations(userId, after)

    suspend fun getConversation(conversationId: String) = service.getConversation(conversationId)

    /**
     * All three cursors null gives the latest page. The three methods below each set exactly one
     * of before, after and around, so no request combines them.
     */
    suspend fun getConversationMessages(conversationId: String) = service.getMessages(conversationId, null, null, null)

    suspend fun getMessagesBefore(conversationId: String, before: String) =
        service.getMessages(conversationId, before, null, null)

    /**
     * A null after makes this the same request as getConversationMessages.
     */
    suspend fun getMessagesAfter(conversationId: String, after: String?) =
        service.getMessages(conversationId, null, after, null)

    suspend fun getMessagesAround(conversationId: String, messageId: String) =
        service.getMessages(conversationId, null, null, messageId)

    /**
     * Retrofit leaves null fields out of the form, so a text reply can pass null attachments and
     * an attachment reply a null body.
     */
    suspend fun sendMessage(
        conversationId: String,
        body: String?,
        fromUser: Boolean,
        randomId: String,
        attachments: String?,
        replyTo: String?,
        payload: String?,
    ) = service.reply(conversationId, body, fromUser, randomId, attachments, replyTo, payload)

    /** The auth endpoints are served by the same API. */
    val authApi: CarrotApi get() = service

    /**
     * Uses the auth_key endpoint. The hashed auth endpoint has no wrapper here and is reached
     * through service.
     */
    suspend fun authUser(userId: String, userAuthKey: String) = service.authUser(userId, userAuthKey)

    suspend fun unsubscribePush(userId: String, deviceId: String, platform: String, authToken: String) =
        service.unsubscribePush(userId, deviceId, platform, authToken)

    suspend fun setTyping(conversationId: String, body: String?) = service.setTyping(conversationId, body)

    suspend fun getTickets(userId: String) = service.getTickets(userId)

    /** Asks the chat server for the user's satisfaction survey of the ticket. */
    suspend fun sendCsat(userId: String, ticketId: String) = service.sendCsat(userId, ticketId)

    /** Sends the user's properties as one JSON list of key and value pairs. */
    suspend fun setUserProperties(properties: List<UserProperty>) = service.setUserProperties(Gson().toJson(properties))

    /**
     * Sends the same request as setUserProperties. Either one sends the whole list in one call.
     */
    suspend fun setUserProperty(properties: List<UserProperty>) = setUserProperties(properties)

    /** Uploads a file for a message attachment; the server answers with the stored attachment. */
    suspend fun uploadAttachment(file: File): Attachment {
        // The content type is guessed from the file name's extension: "photo.png" gives image/png.
        // An unknown extension gives null, and the part is sent without a content type.
        val body = file.asRequestBody(URLConnection.guessContentTypeFromName(file.name)?.toMediaTypeOrNull())
        // "upload_file" is the part's form name, and file.name is sent as its filename.
        return service.uploadFile(MultipartBody.Part.createFormData("upload_file", file.name, body))
    }

    companion object {

        /** The chat server's address comes from the chat.api.url setting. */
        fun create(): ApiClient {
            // These adapters replace Gson's reflective reading only for MessagesResponse and
            // TriggersResponse. Every other response type is read field by field.
            val gson = GsonBuilder()
                .registerTypeAdapter(MessagesResponse::class.java, MessageDeserializer())
                .registerTypeAdapter(TriggersResponse::class.java, GetTriggersDeserializer())
                .create()
            // The base URL must end in "/" or Retrofit's baseUrl throws. Relative paths then
            // resolve under it, so "conversations/42/parts" is appended after the fallback's
            // "chat/" segment.
            val retrofit = Retrofit.Builder()
                .baseUrl(System.getProperty("chat.api.url", "http://localhost:8080/chat/"))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
            // In the generated service, each suspend call waits for the response and its
            // conversion. It throws HttpException on a non-2xx status and an IOException on
            // network failure.
            return ApiClient(retrofit.create(CarrotApi::class.java))
        }
    }
}
