package ru.mibetec.model.chat.hde.remote

import chatmodels.ChatSession
import chatmodels.ChatState
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Each method maps to one relative server path, and every result is an RxJava Single or
 * Completable.
 */
interface HelpDeskEddyApi {

    /**
     * Запрашивает информацию, необходимую для подключения
     * к чату с HDE.
     * @return Информация о сессии чата.
     */
    @GET("eddy-chat-session")
    fun fetch(): Single<ChatSession>

    /**
     * Возвращает признак непрочитанных сообщений в чате.
     * @return Признак непрочитанных сообщений.
     */
    @GET("eddy-chat-has-unread-messages")
    fun getChatState(): Single<ChatState>

    /**
     * Отметить что чат был открыт пользователем.
     */
    @POST("eddy-chat-mark-as-read")
    fun setChatOpened(): Completable
}
