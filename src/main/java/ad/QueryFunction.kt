/*
 * Runs one of several one-argument operations chosen by the integer opId, using the invoke
 * argument as input and the stored arg string as the parameter. Most branches cast the input to a
 * SQLiteConnection, prepare a statement, bind arg to it, step it, map the row or rows into entity
 * objects, and close the statement through use. The other branches log a throwable with arg as the
 * message, parse a string into a Joda DateTime, or turn an address-suggestions response into a
 * result tagged with arg. Callers must pass the input type that the chosen branch casts to, or a
 * ClassCastException follows.
 */
package ad

import app.address.AddressSuggestionsResponse
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.zenberel.delivery.client.ui.about.DateTimeAdapter
import app.data.db.NetworkResourceStateDao
import io.jaldafen.android.data.db.files.SavedFile
import io.jaldafen.android.data.db.messages.BotActionsEntity
import io.jaldafen.android.data.db.messages.ClosedMessage
import io.jaldafen.android.data.db.messages.FailSendingMessage
import io.jaldafen.android.data.db.messages.ReadMessage
import io.jaldafen.android.data.db.messages.SendingMessageToBroadcastReceiver
import io.jaldafen.android.data.db.messages.ShowedPush
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.joda.time.DateTime
import ru.mibetec.base.model.base.RoomNetworkResourceState
import ru.mibetec.model.address_suggestion.local.AddressSuggestionsSource
import app.storage.Logger2
import address.suggestion.AddressSuggestion
import address.suggestion.AddressSuggestionsResult

/**
 * Function whose behaviour is chosen by [opId]: address data updates, value parsing
 * and Room statements that use [arg] as their parameter.
 */
class QueryFunction(@JvmField val arg: String?, @JvmField val opId: Int) : (Any?) -> Any? {

    // The DAO is accepted but not used.
    @Suppress("UNUSED_PARAMETER")
    constructor(arg: String?, dao: NetworkResourceStateDao?, opId: Int) : this(arg, opId)

    /**
     * The input type is never checked: each branch casts with as, so the caller's opId fixes what
     * the input must be. Side-effect branches 6 and 14 return Unit, the deletes return null, and
     * lookups return an entity, a list, a string or null when no row matches.
     */
    override fun invoke(any: Any?): Any? = when(opId){
        6 -> {
            val throwable = any as Throwable
            // arg is passed through a lambda, so it becomes the log message attached to the
            // throwable; the branch then returns Unit.
            Logger2.logError(throwable) { arg }
            Unit
        }
        9 -> {
            val input = any as String
            try {
                // The input is first read as epoch milliseconds, so "1700000000000" becomes the
                // DateTime at that millisecond. Any text that is not a plain Long throws
                // NumberFormatException and moves on to the text parse below.
                DateTime(input.toLong())
            } catch (e: NumberFormatException) {
                try {
                    // This is the Joda object constructor, which accepts ISO-style date text. It
                    // is tried only after the numeric read has failed.
                    DateTime(input)
                } catch (e: Exception) {
                    // The message names both the unparsable input and arg, so a failing value can
                    // be traced to its key.
                    throw Exception("Cannot parse value $input for key $arg")
                }
            }
        }
        11 -> {
            val value = any as AddressSuggestionsResponse
            // A null suggestions list throws at the !!. Each element is wrapped one-to-one in
            // AddressSuggestion, so order and count are kept.
            val result = value.getSuggestions()!!.map { AddressSuggestion(it) }
            // The comparison with true turns a null flag into false.
            val isFinal = value.isFinalAddressDetectionAvailable() == true
            // A provider code selects the enum entry whose name equals it in any letter case. A
            // null code, or a code that matches no entry, gives UNKNOWN.
            val source = value.getGeoSuggestionProvider()
                ?.let { code -> AddressSuggestionsSource.entries.firstOrNull { it.name.equals(code, ignoreCase = true) } }
                ?: AddressSuggestionsSource.UNKNOWN
            // arg must be non-null here, since it becomes requestAddress. The mapped list is
            // copied into a new ArrayList.
            AddressSuggestionsResult(
                requestAddress = arg!!,
                suggestions = ArrayList(result),
                isFinalAddressDetectionAvailable = isFinal,
                source = source
            )
        }
        12 -> {
            (any as SQLiteConnection).prepare("SELECT * FROM RoomNetworkResource WHERE id = ?").use { statement ->
                statement.bindText(1, arg!!)
                // Column positions are resolved by name before stepping, and a missing column
                // throws at once. SELECT * means the positions come from the table's current
                // column order.
                val idIndex = getColumnIndexOrThrow(statement, "id")
                val lastSuccessfulUpdateIndex = getColumnIndexOrThrow(statement, "lastSuccessfulUpdate")
                // step returns true only if a row exists, and only that first row is read. A NULL
                // lastSuccessfulUpdate stays null; otherwise the stored long goes through
                // DateTimeAdapter.
                statement.step().let{
                    if (it) RoomNetworkResourceState(
                        statement.getText(idIndex),
                        if (statement.isNull(lastSuccessfulUpdateIndex)) null else DateTimeAdapter.toDateTime(statement.getLong(lastSuccessfulUpdateIndex))
                    ) else null
                }
            }
        }
        // Runs the same query and row mapping as branch 12, with arg required to be non-null.
        13 -> {
            (any as SQLiteConnection).prepare("SELECT * FROM RoomNetworkResource WHERE id = ?").use { statement ->
                statement.bindText(1, arg!!)
                val idIndex = getColumnIndexOrThrow(statement, "id")
                val lastSuccessfulUpdateIndex = getColumnIndexOrThrow(statement, "lastSuccessfulUpdate")
                statement.step().let{
                    if (it) RoomNetworkResourceState(
                        statement.getText(idIndex),
                        if (statement.isNull(lastSuccessfulUpdateIndex)) null else DateTimeAdapter.toDateTime(statement.getLong(lastSuccessfulUpdateIndex))
                    ) else null
                }
            }
        }
        // The row id is fixed, so the table holds at most one AppServerConfig row: each call
        // replaces the stored json with arg. arg must be non-null.
        14 -> {
            (any as SQLiteConnection).prepare("REPLACE INTO JsonEntity (id, json) VALUES('AppServerConfig', ?)").use { statement ->
                statement.bindText(1, arg!!)
                // Stepping once executes the write; its boolean result is not needed.
                statement.step()
            }
            Unit
        }
        // Deletes rows whose url equals arg. With a null arg the bound NULL makes url = NULL,
        // which SQL never treats as true, so nothing is deleted.
        15 -> {
            (any as SQLiteConnection).prepare("DELETE FROM savedfile WHERE url = ?").use { statement ->
                if (arg == null) statement.bindNull(1) else statement.bindText(1, arg)
                statement.step()
            }
            null
        }
        // arg is bound to both placeholders, so a row matches when either its remote url or its
        // localUri equals arg. Only the first matching row is returned.
        16 -> {
            (any as SQLiteConnection).prepare("SELECT * FROM savedfile WHERE url = ? OR localUri = ?").use { statement ->
                if (arg == null) statement.bindNull(1) else statement.bindText(1, arg)
                if (arg == null) statement.bindNull(2) else statement.bindText(2, arg)
                val idIndex = getColumnIndexOrThrow(statement, "id")
                val localUriIndex = getColumnIndexOrThrow(statement, "localUri")
                val urlIndex = getColumnIndexOrThrow(statement, "url")
                if (statement.step()){
                    // The id goes through the constructor, while localUri and url are assigned
                    // afterwards in apply. Each of the three keeps SQL NULL as null.
                    SavedFile(if (statement.isNull(idIndex)) null else statement.getText(idIndex)).apply {
                        localUri =  if (statement.isNull(localUriIndex)) null else statement.getText(localUriIndex)
                        url = if (statement.isNull(urlIndex)) null else statement.getText(urlIndex)
                    }
                } else null
            }
        }
        // LIMIT 1 stops after the first row for the message. arg must be non-null.
        17 -> {
            (any as SQLiteConnection).prepare("SELECT * FROM bot_actions WHERE messageId = ? LIMIT 1").use { statement ->
                statement.bindText(1, arg!!)
                val messageIdIndex = getColumnIndexOrThrow(statement, "messageId")
                val conversationIdIndex = getColumnIndexOrThrow(statement, "conversationId")
                val actionsJsonIndex = getColumnIndexOrThrow(statement, "actionsJson")
                val createdIndex = getColumnIndexOrThrow(statement, "created")
                if (statement.step()){
                    // The three text columns map NULL to null. created is read with getLong and
                    // has no null check.
                    BotActionsEntity(if (statement.isNull(messageIdIndex)) null else statement.getText(messageIdIndex),
                        if (statement.isNull(conversationIdIndex)) null else statement.getText(conversationIdIndex),
                        if (statement.isNull(actionsJsonIndex)) null else statement.getText(actionsJsonIndex),
                        statement.getLong(createdIndex)
                    )
                } else null
            }

        }
        // Returns a ClosedMessage only when a row with this id exists, so callers can treat
        // non-null as "already closed".
        18 -> {
            (any as SQLiteConnection).prepare("SELECT * FROM closedmessage WHERE id = ?").use { statement ->
                if (arg == null) statement.bindNull(1) else statement.bindText(1, arg)
                val idIndex = getColumnIndexOrThrow(statement, "id")
                if (statement.step()){
                    ClosedMessage(if (statement.isNull(idIndex)) null else statement.getText(idIndex))
                } else null
            }
        }
        // Deletes the expirationmessage row with this id and returns null whether or not a row was
        // removed.
        19 -> {
            (any as SQLiteConnection).prepare("DELETE FROM expirationmessage WHERE id = ?").use { statement ->
                if (arg == null) statement.bindNull(1) else statement.bindText(1, arg)
                statement.step()
            }
            null
        }
        // Collects every row for the conversation whose inSendingProcess is 0. Rows where that
        // flag is NULL are excluded as well, because NULL = 0 is not true in SQL.
        20 -> {
            (any as SQLiteConnection).prepare("SELECT * FROM failsendingmessage WHERE conversationId = ? AND inSendingProcess = 0").use { statement ->
                if (arg == null) statement.bindNull(1) else statement.bindText(1, arg)
                // All twenty-five column positions are resolved once, before the loop. If any name
                // is missing the call throws before any row is read.
                val idIndex = getColumnIndexOrThrow(statement, "id")
                val randomIdIndex = getColumnIndexOrThrow(statement, "randomId")
                val conversationIdIndex = getColumnIndexOrThrow(statement, "conversationId")
                val createdIndex = getColumnIndexOrThrow(statement, "created")
                val bodyIndex = getColumnIndexOrThrow(statement, "body")
                val bodyJsonIndex = getColumnIndexOrThrow(statement, "bodyJson")
                val readIndex = getColumnIndexOrThrow(statement, "read")
                val typeIndex = getColumnIndexOrThrow(statement, "type")
                val sentViaIndex = getColumnIndexOrThrow(statement, "sentVia")
                val firstIndex = getColumnIndexOrThrow(statement, "first")
                val directionIndex = getColumnIndexOrThrow(statement, "direction")
                val statusIndex = getColumnIndexOrThrow(statement, "status")
                val replyTypeIndex = getColumnIndexOrThrow(statement, "replyType")
                val messageFromIndex = getColumnIndexOrThrow(statement, "messageFrom")
                val attachPathIndex = getColumnIndexOrThrow(statement, "attachPath")
                val inSendingProcessIndex = getColumnIndexOrThrow(statement, "inSendingProcess")
                val attachTypeIndex = getColumnIndexOrThrow(statement, "attachType")
                val attachMimeTypeIndex = getColumnIndexOrThrow(statement, "attachMimeType")
                val attachFilenameIndex = getColumnIndexOrThrow(statement, "attachFilename")
                val attachSizeIndex = getColumnIndexOrThrow(statement, "attachSize")
                val attachmentsCachedIndex = getColumnIndexOrThrow(statement, "attachmentsCached")
                val repliedToIdIndex = getColumnIndexOrThrow(statement, "repliedToId")
                val repliedToTypeIndex = getColumnIndexOrThrow(statement, "repliedToType")
                val repliedToBodyIndex = getColumnIndexOrThrow(statement, "repliedToBody")
                val repliedToSenderNameIndex = getColumnIndexOrThrow(statement, "repliedToSenderName")
                val repliedToRemovedIndex = getColumnIndexOrThrow(statement, "repliedToRemoved")
                // Each stepped row appends one message. If no row matches, the list is returned
                // empty rather than null.
                val _tmpResult =  ArrayList<FailSendingMessage>()
                while (statement.step()){
                    val _tmp = FailSendingMessage(if (statement.isNull(idIndex)) null else statement.getText(idIndex)).apply {

                    randomId = if (statement.isNull(randomIdIndex)) null else statement.getText(randomIdIndex)



                    conversationId = if (statement.isNull(conversationIdIndex)) null else statement.getText(conversationIdIndex)



                    created = if (statement.isNull(createdIndex)) null else statement.getText(createdIndex)



                    body = if (statement.isNull(bodyIndex)) null else statement.getText(bodyIndex)



                    bodyJson = if (statement.isNull(bodyJsonIndex)) null else statement.getText(bodyJsonIndex)



                    // Booleans are stored as integers: 0 gives false and any other value gives
                    // true, so 2 also gives true. NULL gives null.
                    read = if (statement.isNull(readIndex)) null else statement.getLong(readIndex).toInt() != 0



                    type = if (statement.isNull(typeIndex)) null else statement.getText(typeIndex)



                    sentVia = if (statement.isNull(sentViaIndex)) null else statement.getText(sentViaIndex)



                    first = if (statement.isNull(firstIndex)) null else statement.getLong(firstIndex).toInt() != 0



                    direction = if (statement.isNull(directionIndex)) null else statement.getText(directionIndex)



                    status = if (statement.isNull(statusIndex)) null else statement.getText(statusIndex)



                    replyType = if (statement.isNull(replyTypeIndex)) null else statement.getText(replyTypeIndex)



                    messageFrom = if (statement.isNull(messageFromIndex)) null else statement.getText(messageFromIndex)

                    attachPath = if (statement.isNull(attachPathIndex)) null else statement.getText(attachPathIndex)


                    inSendingProcess = if (statement.isNull(inSendingProcessIndex)) null else statement.getLong(inSendingProcessIndex).toInt() != 0



                    // The attach* columns fill properties with other names: attachType goes to
                    // fileType, and the next three go to fileMime, fileName and fileSize.
                    fileType = if (statement.isNull(attachTypeIndex)) null else statement.getText(attachTypeIndex)

                    fileMime = if (statement.isNull(attachMimeTypeIndex)) null else statement.getText(attachMimeTypeIndex)


                    fileName = if (statement.isNull(attachFilenameIndex)) null else statement.getText(attachFilenameIndex)

                    // The size is read as a Long, not through the integer-to-boolean conversion
                    // used for the flag columns.
                    fileSize = if (statement.isNull(attachSizeIndex)) null else statement.getLong(attachSizeIndex)

                    attachmentsCached = if (statement.isNull(attachmentsCachedIndex)) null else statement.getText(attachmentsCachedIndex)

                    repliedToId = if (statement.isNull(repliedToIdIndex)) null else statement.getText(repliedToIdIndex)

                    repliedToType = if (statement.isNull(repliedToTypeIndex)) null else statement.getText(repliedToTypeIndex)

                    // The repliedToBody column fills the repliedToText property.
                    repliedToText = if (statement.isNull(repliedToBodyIndex)) null else statement.getText(repliedToBodyIndex)

                    repliedToSenderName = if (statement.isNull(repliedToSenderNameIndex)) null else statement.getText(repliedToSenderNameIndex)

                    repliedToRemoved = if (statement.isNull(repliedToRemovedIndex)) null else statement.getLong(repliedToRemovedIndex).toInt() != 0
                }
                    // The message built by apply is added only after all its fields are set.
                    _tmpResult.add(_tmp)
                }
                _tmpResult
            }

        }
        21 -> {
            (any as SQLiteConnection).prepare("SELECT attachmentsCached FROM failsendingmessage WHERE id = ?").use { statement ->
                if (arg == null) statement.bindNull(1) else statement.bindText(1, arg)
                // Only one column is selected, so its index is 0. Because of the short-circuit,
                // isNull is checked only when a row exists. Null is returned both when there is no
                // row and when the stored value is NULL.
                if (statement.step() && !statement.isNull(0)) statement.getText(0) else null
            }
        }
        // Removes the failed-message row with this id and returns null however many rows were
        // deleted.
        22 -> {
            (any as SQLiteConnection).prepare("DELETE FROM failsendingmessage WHERE id = ?").use { statement ->
                if (arg == null) statement.bindNull(1) else statement.bindText(1, arg)
                statement.step()
            }
            null
        }
        // Returns a ReadMessage only when a row with this id exists, and null otherwise.
        23 -> {
            (any as SQLiteConnection).prepare("SELECT * FROM readmessage WHERE id = ?").use { statement ->
                if (arg == null) statement.bindNull(1) else statement.bindText(1, arg)
                val idIndex = getColumnIndexOrThrow(statement, "id")
                if (statement.step()){
                    ReadMessage(if (statement.isNull(idIndex)) null else statement.getText(idIndex))
                } else null
            }
        }
        // The presence of a row is the only thing read; the returned object carries just the id.
        24 -> {
            (any as SQLiteConnection).prepare("SELECT * FROM SendingMessageToBroadcastReceiver WHERE id = ?").use { statement ->
                if (arg == null) statement.bindNull(1) else statement.bindText(1, arg)
                val idIndex = getColumnIndexOrThrow(statement, "id")
                if (statement.step()){
                    SendingMessageToBroadcastReceiver(if (statement.isNull(idIndex)) null else statement.getText(idIndex))
                } else null
            }
        }
        // Returns a ShowedPush when a row with this id exists, and null otherwise.
        25 -> {
            (any as SQLiteConnection).prepare("SELECT * FROM showedpush WHERE id = ?").use { statement ->
                if (arg == null) statement.bindNull(1) else statement.bindText(1, arg)
                val idIndex = getColumnIndexOrThrow(statement, "id")
                if (statement.step()){
                    ShowedPush(if (statement.isNull(idIndex)) null else statement.getText(idIndex))
                } else null
            }
        }
        // Runs the same lookup and mapping as branch 25.
        26 -> {
            (any as SQLiteConnection).prepare("SELECT * FROM showedpush WHERE id = ?").use { statement ->
                if (arg == null) statement.bindNull(1) else statement.bindText(1, arg)
                val idIndex = getColumnIndexOrThrow(statement, "id")
                if (statement.step()){
                    ShowedPush(if (statement.isNull(idIndex)) null else statement.getText(idIndex))
                } else null
            }
        }
        else -> {
            (any as SQLiteConnection).prepare("DELETE FROM popupdbentity WHERE id=?").use { statement ->
                if (arg == null) statement.bindNull(1) else statement.bindText(1, arg)
                // Reached for every opId not matched above, such as 7, 10 or any value below 6,
                // and always deletes from popupdbentity by id. A null arg matches no row.
                statement.step()
            }
            null
        }
    }
}
