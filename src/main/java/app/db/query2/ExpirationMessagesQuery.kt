/*
 * Casts the argument to a SQLiteConnection and reads every expirationmessage row into an
 * ExpirationMessage built from its id column, which becomes null when the column is SQL NULL. The
 * statement is closed in finally, whether reading finishes or throws.
 */
package app.db.query2

import androidx.sqlite.SQLiteConnection
import io.jaldafen.android.data.db.messages.ExpirationMessage

/** Kind 0 of [RoomQueryFunction]: reads every row of the chat SDK's ExpirationMessage table. */
object ExpirationMessagesQuery : Function1<Any?, List<ExpirationMessage>> {
    override fun invoke(p1: Any?): List<ExpirationMessage> = run {
        p1 as SQLiteConnection
        p1.prepare("SELECT * FROM expirationmessage").let { c ->
            try {
                // The id column index is looked up once, before any row is read. A result without
                // an id column throws here, so no partial list is returned.
                val _cursorIndexOfId = androidx.room.util.getColumnIndexOrThrow(c, "id")
                ArrayList<ExpirationMessage>().apply {
                    while (c.step()) {
                        add(ExpirationMessage(if (c.isNull(_cursorIndexOfId)) null else c.getText(_cursorIndexOfId)))
                    }
                }
            } finally {
                c.close()
            }
        }
    }
}
