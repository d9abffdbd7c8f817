/*
 * Declares the chat server's endpoints as Retrofit methods, with paths relative to the base URL
 * set in ApiClient.create. @Path values fill the braces in the path. @Query values become query
 * parameters, and a null value drops its parameter. @FormUrlEncoded methods send their @Field
 * values as a form body, and null fields are dropped. The one @Body method sends its JsonObject as
 * JSON through the Gson converter, and the @Multipart upload sends a single file part. Each
 * response is converted by that same Gson, with message pages and trigger lists going through
 * their registered deserializers.
 */
package io.jaldafen.android.lib

import com.google.gson.JsonObject
import io.jaldafen.android.lib.models.User
import io.jaldafen.android.lib.models.UserConversations
import io.jaldafen.android.lib.network.responses.PushSubResponse
import io.jaldafen.android.lib.network.responses.auth.AuthResponse
import io.jaldafen.android.lib.network.responses.base.NetworkResponse
import io.jaldafen.android.lib.network.responses.bot.ChooseRoutingBotResponse
import io.jaldafen.android.lib.network.responses.conversation.ConversationResponse
import io.jaldafen.android.lib.network.responses.messages.MessagesResponse
import io.jaldafen.android.lib.network.responses.reply.ReplyResponse
import io.jaldafen.android.lib.network.responses.tickets.TicketsResponse
import io.jaldafen.android.lib.network.responses.triggers.TriggersResponse
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import okhttp3.MultipartBody
import io.jaldafen.android.lib.network.responses.messages.Attachment
import retrofit2.http.Multipart
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/** The chat server's HTTP API, as the SDK's network client calls it. */
interface CarrotApi {

    /**
     * When after is null the query is omitted, and the server returns the first page.
     */
    @GET("users/{userId}/conversations")
    suspend fun getConversations(@Path("userId") userId: String, @Query("after") after: String?): UserConversations

    /**
     * The response is built by GetTriggersDeserializer rather than by reflection.
     */
    @GET("triggers")
    suspend fun getTriggers(): TriggersResponse

    @GET("conversations/{id}")
    suspend fun getConversation(@Path("id") conversationId: String): ConversationResponse

    /** The user opens a conversation with its first message. */
    @FormUrlEncoded
    @POST("users/{userId}/conversations")
    suspend fun createConversation(
        @Path("userId") userId: String,
        @Field("body") body: String?,
        @Field("attachments") attachments: String?,
    ): ConversationResponse

    /** A page of messages: the latest ones, or those before, after or around the given message id. */
    @GET("conversations/{id}/parts")
    suspend fun getMessages(
        @Path("id") conversationId: String,
        @Query("before") before: String?,
        @Query("after") after: String?,
        @Query("around") around: String?,
    ): MessagesResponse

    /**
     * from_user is sent as the text "true" or "false". Null body, attachments, reply_to or payload
     * fields are left out of the form.
     */
    @FormUrlEncoded
    @POST("conversations/{id}/reply")
    suspend fun reply(
        @Path("id") conversationId: String,
        @Field("body") body: String?,
        @Field("from_user") fromUser: Boolean,
        @Field("random_id") randomId: String,
        @Field("attachments") attachments: String?,
        @Field("reply_to") replyTo: String?,
        @Field("payload") payload: String?,
    ): ReplyResponse

    /**
     * The method has no body parameter, so Retrofit sends this POST with an empty body.
     */
    @POST("conversations/{id}/markread")
    suspend fun markRead(@Path("id") conversationId: String): NetworkResponse

    /**
     * Same path as getConversation, but a POST whose JsonObject is written as a JSON request body.
     */
    @POST("conversations/{id}")
    suspend fun conversationParts(@Path("id") conversationId: String, @Body fields: JsonObject): NetworkResponse

    /**
     * A null body drops the field, and the form then holds no fields.
     */
    @FormUrlEncoded
    @POST("conversations/{id}/typing")
    suspend fun setTyping(@Path("id") conversationId: String, @Field("body") body: String?): NetworkResponse

    /**
     * type is sent verbatim as the single form field.
     */
    @FormUrlEncoded
    @POST("conversations/{id}/trackinteraction")
    suspend fun trackinteraction(@Path("id") conversationId: String, @Field("type") type: String): NetworkResponse

    /**
     * metaData goes as one form field, as text already serialized by the caller.
     */
    @FormUrlEncoded
    @POST("parts/{id}/meta_data")
    suspend fun setMetaData(@Path("id") messageId: String, @Field("meta_data") metaData: String): NetworkResponse

    /** The user's vote on a vote message, with a comment. */
    @FormUrlEncoded
    @POST("parts/{id}/vote")
    suspend fun sendVote(@Path("id") messageId: String, @Field("vote") vote: Int, @Field("comment") comment: String): NetworkResponse

    /** The routing bot that answers the user in the conversation; an empty id asks for a new conversation. */
    @GET("users/{userId}/routing_bot")
    suspend fun chooseRoutingBot(
        @Path("userId") userId: String,
        @Query("conversation_id") conversationId: String,
    ): ChooseRoutingBotResponse

    /** The user's answer on a bot's branch; without a conversation id the bot opens one, marked with randomId. */
    @FormUrlEncoded
    @POST("users/{userId}/bots/{botId}/branch")
    suspend fun sendBotBranch(
        @Path("userId") userId: String,
        @Path("botId") botId: String,
        @Field("branch_id") branchId: String,
        @Field("body") body: String,
        @Field("random_id") randomId: String,
        @Field("conversation_id") conversationId: String,
    ): ConversationResponse

    /**
     * UserPresenceService passes a null currentScreen, so only presence is sent.
     */
    @FormUrlEncoded
    @POST("users/presence")
    suspend fun setPresenceCurrentScreen(
        @Field("presence") presence: String,
        @Field("current_screen") currentScreen: String?,
    ): NetworkResponse

    /** The chat user; byUserId tells whether userId is the app's own id for the user rather than the chat server's. */
    @GET("users/{userId}")
    suspend fun getUser(@Path("userId") userId: String, @Query("by_user_id") byUserId: Boolean): User

    /**
     * The TicketsResponse is read by reflection, because no adapter is registered for it.
     */
    @GET("users/{userId}/tickets")
    suspend fun getTickets(@Path("userId") userId: String): TicketsResponse

    /**
     * Both ids go in the path, and the POST has an empty body.
     */
    @POST("users/{userId}/tickets/{ticketId}/csat")
    suspend fun sendCsat(@Path("userId") userId: String, @Path("ticketId") ticketId: String): NetworkResponse

    /**
     * operations carries the JSON array text made by ApiClient.setUserProperties. For example, one
     * property becomes a one-element array.
     */
    @FormUrlEncoded
    @POST("users/props")
    suspend fun setUserProperties(@Field("operations") operations: String): NetworkResponse

    /**
     * The userId path parameter comes last, but Retrofit binds each parameter by its annotation,
     * so argument order only matters to Kotlin callers.
     */
    @FormUrlEncoded
    @POST("users/{userId}/push_token")
    suspend fun sendPushToken(
        @Field("token") token: String,
        @Field("type") type: String,
        @Field("device_id") deviceId: String,
        @Field("os_name") osName: String,
        @Field("device_type") deviceType: String,
        @Field("os_version") osVersion: String,
        @Field("sdk_version") sdkVersion: String,
        @Path("userId") userId: String,
    ): NetworkResponse

    /**
     * granted is sent as the text "true" or "false".
     */
    @FormUrlEncoded
    @POST("users/{userId}/consent/data_processing")
    suspend fun setUserConsentDataProcessing(@Field("granted") granted: Boolean, @Path("userId") userId: String): NetworkResponse

    /**
     * contacts and part_id are sent verbatim, with the user id in the path.
     */
    @FormUrlEncoded
    @POST("users/{userId}/consent/contacts")
    suspend fun setUserConsentContact(
        @Field("contacts") contacts: String,
        @Field("part_id") partId: String,
        @Path("userId") userId: String,
    ): NetworkResponse

    @Multipart
    @POST("files")
    suspend fun uploadFile(@Part file: MultipartBody.Part): Attachment

    /**
     * All three fields are required strings. params is sent as text the caller has already
     * formatted.
     */
    @FormUrlEncoded
    @POST("logs")
    suspend fun sendLog(
        @Field("type") type: String,
        @Field("message") message: String,
        @Field("params") params: String,
    ): NetworkResponse

    /** Hashed auth: the user id with the host's hash of it; type names the kind of user. */
    @FormUrlEncoded
    @POST("users/{userId}/auth")
    suspend fun auth(@Path("userId") userId: String, @Field("hash") hash: String, @Field("type") type: String): AuthResponse

    /**
     * ApiClient.authUser calls this with the user's auth key as a form field.
     */
    @FormUrlEncoded
    @POST("users/{userId}/auth_key")
    suspend fun authUser(@Path("userId") userId: String, @Field("user_auth_key") userAuthKey: String): AuthResponse

    /**
     * The response is read into PushSubResponse, not NetworkResponse like most endpoints here.
     */
    @FormUrlEncoded
    @POST("users/{userId}/push_token/unsubscribe")
    suspend fun unsubscribePush(
        @Path("userId") userId: String,
        @Field("device_id") deviceId: String,
        @Field("type") type: String,
        @Field("auth_token") authToken: String,
    ): PushSubResponse
}
