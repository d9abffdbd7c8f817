package ru.mibetec.model.chat.hde.remote

import Va.f_2
import Va.o_2
import chatmodels.ChatSession
import chatmodels.ChatState
import io.reactivex.Completable
import io.reactivex.Single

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
    @f_2("eddy-chat-session")
    fun fetch(): Single<ChatSession>

    /**
     * Возвращает признак непрочитанных сообщений в чате.
     * @return Признак непрочитанных сообщений.
     */
    @f_2("eddy-chat-has-unread-messages")
    fun getChatState(): Single<ChatState>

    /**
     * Отметить что чат был открыт пользователем.
     */
    @o_2("eddy-chat-mark-as-read")
    fun setChatOpened(): Completable
}
