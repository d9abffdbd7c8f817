/*
 * Dispatches on the integer `kind` fixed at construction and runs one of fifteen unrelated actions
 * on the single argument. Each branch first casts `p1` to the type it expects and returns a result
 * of a different type, so a caller must pair each `kind` with the matching argument and cast the
 * result itself. The database branches prepare one statement on the given `SQLiteConnection`, step
 * through its rows, map named columns into entity objects and close the statement in `finally`.
 * The other branches log and return `Unit`, turn an order form submission into a `Completable`, or
 * convert between enum values and their labels. `kind` is the only state and is never changed, so
 * one instance can be called any number of times.
 */
package app.db.query2

import androidx.sqlite.SQLiteConnection
import app.storage.Logger2
import chat.ChatMessage
import chatlog.ChatMessageLogSupplier
import ru.mibetec.model.compose_order.local.ZenreRixForm
import io.jaldafen.android.data.db.messages.ExpirationMessage
import io.jaldafen.android.data.db.messages.FailSendingMessage
import io.jaldafen.android.data.db.popup.PopUpDbEntity
import io.reactivex.disposables.Disposable
import io.reactivex.internal.operators.completable.CompletableFromSingle
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.ui.chat.helpdesk.ErrorMessageSupplier

/**
 * Function whose behaviour is selected by [kind]: Room queries on a connection,
 * logging callbacks and conversions between order form / payment types and their labels.
 */
class RoomQueryFunction(val kind: Int) : Function1<Any?, Any?> {

    /**
     * The result is the value of the `when` branch for `kind`. It can be null, `Unit`, a list, a
     * `Completable`, a label or an enum value. A wrong argument type makes the cast at the top of
     * the branch throw `ClassCastException` before any query or logging runs. A null passed to a
     * non-nullable cast throws as well.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // The raw argument is passed on without a cast here, so any type check for kind 0
            // happens inside `ExpirationMessagesQuery`.
            0 -> ExpirationMessagesQuery(p1)

            1 -> {
                p1 as SQLiteConnection
                // Moves every row flagged as in sending back to 0. Kind 3 selects only rows with
                // `inSendingProcess = 0`, so it includes such rows only after this has run. Rows
                // whose flag is SQL NULL match neither `= 1` nor `= 0`, so neither branch touches
                // them.
                p1.prepare("UPDATE failsendingmessage SET inSendingProcess=0 WHERE inSendingProcess=1").let { c ->
                    try {
                        // An UPDATE yields no rows, so one `step()` executes it and its boolean
                        // result is not needed.
                        c.step()
                    } finally {
                        // Closing in `finally` releases the prepared statement even when `step()`
                        // throws. The exception still propagates to the caller.
                        c.close()
                    }

                }
                // Kind 1 is run only for its side effect, so it returns null.
                null
            }

            2 -> {
                p1 as SQLiteConnection
                // Only one column is selected, which is why the loop below reads index 0.
                p1.prepare("SELECT attachPath FROM failsendingmessage WHERE attachPath IS NOT NULL").let { c ->
                    try {
                        val _result = ArrayList<String?>().apply {
                            while (c.step()) {
                                // The WHERE clause already drops NULL paths, so the `isNull`
                                // branch only mirrors the generic nullable read. The list keeps
                                // table order and any duplicate paths.
                                add(if (c.isNull(0)) null else c.getText(0))
                            }
                        }
                        // `_result` is the value of the `try` expression, and `finally` closes the
                        // statement before the list reaches the caller. An empty table gives an
                        // empty list, not null.
                        _result
                    } finally {
                        c.close()
                    }

                }
            }

            3 -> {
                p1 as SQLiteConnection
                // `SELECT *` lets the mapping below find columns by name, so the physical column
                // order of the table does not matter.
                p1.prepare("SELECT * FROM failsendingmessage WHERE inSendingProcess = 0").let { c ->
                    try {
                        // Each index is resolved once, before the row loop.
                        // `getColumnIndexOrThrow` throws if a named column is absent, so a schema
                        // without any of these 26 columns fails before any row is read.
                        val _cursorIndexOfId = androidx.room.util.getColumnIndexOrThrow(c, "id")
                        val _cursorIndexOfRandomId = androidx.room.util.getColumnIndexOrThrow(c, "randomId")
                        val _cursorIndexOfConversationId = androidx.room.util.getColumnIndexOrThrow(c, "conversationId")
                        val _cursorIndexOfCreated = androidx.room.util.getColumnIndexOrThrow(c, "created")
                        val _cursorIndexOfBody = androidx.room.util.getColumnIndexOrThrow(c, "body")
                        val _cursorIndexOfBodyJson = androidx.room.util.getColumnIndexOrThrow(c, "bodyJson")
                        val _cursorIndexOfRead = androidx.room.util.getColumnIndexOrThrow(c, "read")
                        val _cursorIndexOfType = androidx.room.util.getColumnIndexOrThrow(c, "type")
                        val _cursorIndexOfSentVia = androidx.room.util.getColumnIndexOrThrow(c, "sentVia")
                        val _cursorIndexOfFirst = androidx.room.util.getColumnIndexOrThrow(c, "first")
                        val _cursorIndexOfDirection = androidx.room.util.getColumnIndexOrThrow(c, "direction")
                        val _cursorIndexOfStatus = androidx.room.util.getColumnIndexOrThrow(c, "status")
                        val _cursorIndexOfReplyType = androidx.room.util.getColumnIndexOrThrow(c, "replyType")
                        val _cursorIndexOfMessageFrom = androidx.room.util.getColumnIndexOrThrow(c, "messageFrom")
                        val _cursorIndexOfAttachPath = androidx.room.util.getColumnIndexOrThrow(c, "attachPath")
                        val _cursorIndexOfInSendingProcess = androidx.room.util.getColumnIndexOrThrow(c, "inSendingProcess")
                        val _cursorIndexOfAttachType = androidx.room.util.getColumnIndexOrThrow(c, "attachType")
                        val _cursorIndexOfAttachMimeType = androidx.room.util.getColumnIndexOrThrow(c, "attachMimeType")
                        val _cursorIndexOfAttachFilename = androidx.room.util.getColumnIndexOrThrow(c, "attachFilename")
                        val _cursorIndexOfAttachSize = androidx.room.util.getColumnIndexOrThrow(c, "attachSize")
                        val _cursorIndexOfAttachmentsCached = androidx.room.util.getColumnIndexOrThrow(c, "attachmentsCached")
                        val _cursorIndexOfRepliedToId = androidx.room.util.getColumnIndexOrThrow(c, "repliedToId")
                        val _cursorIndexOfRepliedToType = androidx.room.util.getColumnIndexOrThrow(c, "repliedToType")
                        val _cursorIndexOfRepliedToBody = androidx.room.util.getColumnIndexOrThrow(c, "repliedToBody")
                        val _cursorIndexOfRepliedToSenderName =
                            androidx.room.util.getColumnIndexOrThrow(c, "repliedToSenderName")
                        val _cursorIndexOfRepliedToRemoved = androidx.room.util.getColumnIndexOrThrow(c, "repliedToRemoved")
                        // Each row becomes a new `FailSendingMessage`. Every nullable column is
                        // checked with `isNull` first, so SQL NULL becomes Kotlin null rather than
                        // an empty string or zero.
                        ArrayList<FailSendingMessage>().apply {
                            while (c.step()) {
                                val _item: FailSendingMessage
                                val _tmpId: String?
                                _tmpId = if (c.isNull(_cursorIndexOfId)) null else c.getText(_cursorIndexOfId)
                                // Only `id` goes through the constructor. Every other field is
                                // assigned afterwards, and each assignment, null included, is
                                // explicit.
                                _item = FailSendingMessage(_tmpId)
                                if (c.isNull(_cursorIndexOfRandomId)) {
                                    _item.randomId = null
                                } else {
                                    _item.randomId = c.getText(_cursorIndexOfRandomId)
                                }
                                if (c.isNull(_cursorIndexOfConversationId)) {
                                    _item.conversationId = null
                                } else {
                                    _item.conversationId = c.getText(_cursorIndexOfConversationId)
                                }
                                if (c.isNull(_cursorIndexOfCreated)) {
                                    _item.created = null
                                } else {
                                    _item.created = c.getText(_cursorIndexOfCreated)
                                }
                                if (c.isNull(_cursorIndexOfBody)) {
                                    _item.body = null
                                } else {
                                    _item.body = c.getText(_cursorIndexOfBody)
                                }
                                if (c.isNull(_cursorIndexOfBodyJson)) {
                                    _item.bodyJson = null
                                } else {
                                    _item.bodyJson = c.getText(_cursorIndexOfBodyJson)
                                }
                                val _tmp: Int?
                                if (c.isNull(_cursorIndexOfRead)) {
                                    _tmp = null
                                } else {
                                    // Booleans are stored as integers. They are read as Long,
                                    // narrowed to Int and compared with zero below.
                                    _tmp = c.getLong(_cursorIndexOfRead).toInt()
                                }
                                // Example: stored 1 gives true, stored 0 gives false and NULL
                                // stays null. The same three-way mapping is used for `first`,
                                // `inSendingProcess` and `repliedToRemoved`.
                                _item.read = _tmp?.let { it != 0 }
                                if (c.isNull(_cursorIndexOfType)) {
                                    _item.type = null
                                } else {
                                    _item.type = c.getText(_cursorIndexOfType)
                                }
                                if (c.isNull(_cursorIndexOfSentVia)) {
                                    _item.sentVia = null
                                } else {
                                    _item.sentVia = c.getText(_cursorIndexOfSentVia)
                                }
                                val _tmp_1: Int?
                                if (c.isNull(_cursorIndexOfFirst)) {
                                    _tmp_1 = null
                                } else {
                                    _tmp_1 = c.getLong(_cursorIndexOfFirst).toInt()
                                }
                                _item.first = _tmp_1?.let { it != 0 }
                                if (c.isNull(_cursorIndexOfDirection)) {
                                    _item.direction = null
                                } else {
                                    _item.direction = c.getText(_cursorIndexOfDirection)
                                }
                                if (c.isNull(_cursorIndexOfStatus)) {
                                    _item.status = null
                                } else {
                                    _item.status = c.getText(_cursorIndexOfStatus)
                                }
                                if (c.isNull(_cursorIndexOfReplyType)) {
                                    _item.replyType = null
                                } else {
                                    _item.replyType = c.getText(_cursorIndexOfReplyType)
                                }
                                if (c.isNull(_cursorIndexOfMessageFrom)) {
                                    _item.messageFrom = null
                                } else {
                                    _item.messageFrom = c.getText(_cursorIndexOfMessageFrom)
                                }
                                if (c.isNull(_cursorIndexOfAttachPath)) {
                                    _item.attachPath = null
                                } else {
                                    _item.attachPath = c.getText(_cursorIndexOfAttachPath)
                                }
                                val _tmp_2: Int?
                                if (c.isNull(_cursorIndexOfInSendingProcess)) {
                                    _tmp_2 = null
                                } else {
                                    _tmp_2 = c.getLong(_cursorIndexOfInSendingProcess).toInt()
                                }
                                // This flag is always 0 for rows returned here, because of the
                                // WHERE clause, unless the column is NULL in a row that still
                                // matched.
                                _item.inSendingProcess = _tmp_2?.let { it != 0 }
                                if (c.isNull(_cursorIndexOfAttachType)) {
                                    _item.attachType = null
                                } else {
                                    _item.attachType = c.getText(_cursorIndexOfAttachType)
                                }
                                if (c.isNull(_cursorIndexOfAttachMimeType)) {
                                    _item.attachMimeType = null
                                } else {
                                    _item.attachMimeType = c.getText(_cursorIndexOfAttachMimeType)
                                }
                                if (c.isNull(_cursorIndexOfAttachFilename)) {
                                    _item.attachFilename = null
                                } else {
                                    _item.attachFilename = c.getText(_cursorIndexOfAttachFilename)
                                }
                                if (c.isNull(_cursorIndexOfAttachSize)) {
                                    _item.attachSize = null
                                } else {
                                    // `attachSize` is the only non-boolean numeric column in this
                                    // entity and keeps its full Long value with no narrowing.
                                    _item.attachSize = c.getLong(_cursorIndexOfAttachSize)
                                }
                                if (c.isNull(_cursorIndexOfAttachmentsCached)) {
                                    _item.attachmentsCached = null
                                } else {
                                    _item.attachmentsCached =
                                        c.getText(_cursorIndexOfAttachmentsCached)
                                }
                                if (c.isNull(_cursorIndexOfRepliedToId)) {
                                    _item.repliedToId = null
                                } else {
                                    _item.repliedToId = c.getText(_cursorIndexOfRepliedToId)
                                }
                                if (c.isNull(_cursorIndexOfRepliedToType)) {
                                    _item.repliedToType = null
                                } else {
                                    _item.repliedToType = c.getText(_cursorIndexOfRepliedToType)
                                }
                                if (c.isNull(_cursorIndexOfRepliedToBody)) {
                                    _item.repliedToBody = null
                                } else {
                                    _item.repliedToBody = c.getText(_cursorIndexOfRepliedToBody)
                                }
                                if (c.isNull(_cursorIndexOfRepliedToSenderName)) {
                                    _item.repliedToSenderName = null
                                } else {
                                    _item.repliedToSenderName =
                                        c.getText(_cursorIndexOfRepliedToSenderName)
                                }
                                val _tmp_3: Int?
                                if (c.isNull(_cursorIndexOfRepliedToRemoved)) {
                                    _tmp_3 = null
                                } else {
                                    _tmp_3 = c.getLong(_cursorIndexOfRepliedToRemoved).toInt()
                                }
                                _item.repliedToRemoved = _tmp_3?.let { it != 0 }
                                // Items are added in the order the query returns them. No ORDER BY
                                // is given, so that order is whatever SQLite produces.
                                add(_item)
                            }
                        }
                    } finally {
                        // Same cleanup rule as the other queries: the statement is closed whether
                        // mapping finishes or throws partway through a row.
                        c.close()
                    }

                }
            }

            4 -> {
                // The `Disposable` is only type-checked and is not otherwise used, which fits a
                // subscribe-time callback that just records an event.
                p1 as Disposable
                // The tag and the supplier selector passed here are the only things that
                // distinguish kind 4 from kind 5.
                Logger2.log("HolidayWatchdogWorker", ErrorMessageSupplier(19))
                Unit
            }

            5 -> {
                p1 as Disposable
                // Same shape as kind 4, with a different tag and supplier selector.
                Logger2.log("ZenreRixProvider", ErrorMessageSupplier(20))
                Unit
            }

            6 -> {
                p1 as ZenreRixForm
                // The form is marked as submitting before the order `Single` is created, so that
                // state is already set when the `Completable` is built.
                p1.setSubmitting(true)
                // `CompletableFromSingle` subscribes to the `Single` only when the `Completable`
                // is subscribed. It discards the success value and completes, or forwards the
                // error. Nothing runs until someone subscribes to the returned object.
                p1.createOrderSingle().let { CompletableFromSingle(it) }
            }

            7 -> {
                // The `Throwable` is only type-checked. Unlike kind 9, it is not passed to the
                // logger, so only the supplied message is logged.
                p1 as Throwable
                Logger2.log(null, ErrorMessageSupplier(21))
                Unit
            }

            8 -> {
                p1 as ChatMessage
                // The message itself is handed to the supplier along with the selector 2, so the
                // log text can depend on the message.
                Logger2.log(null, ChatMessageLogSupplier(p1, 2))
                Unit
            }

            9 -> {
                p1 as Throwable
                // This is the branch that forwards the `Throwable` itself to `logError`, together
                // with a message supplier.
                Logger2.logError(p1, message = ErrorMessageSupplier(22))
                Unit
            }

            10 -> {
                p1 as SQLiteConnection
                // Reads every popup row with no filter or ordering and returns them as a new list,
                // which is empty when the table is empty.
                p1.prepare("SELECT * FROM popupdbentity").let { c ->
                    try {
                        val _cursorIndexOfId = androidx.room.util.getColumnIndexOrThrow(c, "id")
                        val _cursorIndexOfState = androidx.room.util.getColumnIndexOrThrow(c, "state")
                        val _cursorIndexOfBodyJson = androidx.room.util.getColumnIndexOrThrow(c, "bodyJson")
                        val _cursorIndexOfExpirationTime = androidx.room.util.getColumnIndexOrThrow(c, "expirationTime")
                        val _cursorIndexOfBackgroundColor = androidx.room.util.getColumnIndexOrThrow(c, "backgroundColor")
                        ArrayList<PopUpDbEntity>().apply {
                            while (c.step()) {
                                // The four text fields go to the constructor in the order `id`,
                                // `state`, `bodyJson`, `backgroundColor`, with `expirationTime`
                                // last. This order follows the constructor's parameters, not the
                                // order of the index lookups above.
                                add(
                                    PopUpDbEntity(
                                        if (c.isNull(_cursorIndexOfId)) null else c.getText(
                                            _cursorIndexOfId
                                        ),
                                        if (c.isNull(_cursorIndexOfState)) null else c.getText(
                                            _cursorIndexOfState
                                        ),
                                        if (c.isNull(_cursorIndexOfBodyJson)) null else c.getText(
                                            _cursorIndexOfBodyJson
                                        ),
                                        if (c.isNull(_cursorIndexOfBackgroundColor)) null else c.getText(
                                            _cursorIndexOfBackgroundColor
                                        ),
                                        c.getLong(_cursorIndexOfExpirationTime)
                                    )
                                )
                            }
                        }
                    } finally {
                        c.close()
                    }

                }
            }

            11 -> {
                p1 as SQLiteConnection
                // Runs the same query with the same row mapping as kind 10. Each call builds and
                // returns its own new list.
                p1.prepare("SELECT * FROM popupdbentity").let { c ->
                    try {
                        val _cursorIndexOfId = androidx.room.util.getColumnIndexOrThrow(c, "id")
                        val _cursorIndexOfState = androidx.room.util.getColumnIndexOrThrow(c, "state")
                        val _cursorIndexOfBodyJson = androidx.room.util.getColumnIndexOrThrow(c, "bodyJson")
                        val _cursorIndexOfExpirationTime = androidx.room.util.getColumnIndexOrThrow(c, "expirationTime")
                        val _cursorIndexOfBackgroundColor = androidx.room.util.getColumnIndexOrThrow(c, "backgroundColor")
                        ArrayList<PopUpDbEntity>().apply {
                            while (c.step()) {
                                add(
                                    PopUpDbEntity(
                                        if (c.isNull(_cursorIndexOfId)) null else c.getText(
                                            _cursorIndexOfId
                                        ),
                                        if (c.isNull(_cursorIndexOfState)) null else c.getText(
                                            _cursorIndexOfState
                                        ),
                                        if (c.isNull(_cursorIndexOfBodyJson)) null else c.getText(
                                            _cursorIndexOfBodyJson
                                        ),
                                        if (c.isNull(_cursorIndexOfBackgroundColor)) null else c.getText(
                                            _cursorIndexOfBackgroundColor
                                        ),
                                        c.getLong(_cursorIndexOfExpirationTime)
                                    )
                                )
                            }
                        }
                    } finally {
                        c.close()
                    }

                }
            }

            12 -> {
                p1 as OrderFormType
                // Returns the label held by the given form type. A null argument throws at the
                // cast above.
                p1.label
            }

            13 -> {
                p1 as String
                // Parses a label back into an `OrderFormType`. Its handling of unknown labels is
                // left to `fromLabel`.
                OrderFormType.fromLabel(p1)
            }

            // This is the only conversion branch that accepts null: a null payment type yields a
            // null label instead of throwing.
            14 -> {
                (p1 as PaymentType?)?.label
            }

            else -> {
                // Every `kind` outside 0 to 14, including negative values, ends up here and is
                // treated as a payment type label to parse.
                p1 as String
                PaymentType.fromLabel(p1)
            }
        }
    }
}
