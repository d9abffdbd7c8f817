package actions

import androidx.sqlite.SQLiteConnection as Connection
import data.db.StaticDao
import ru.mibetec.base.translations.local.Translation

/**
 * Merged write step run on a database connection, chosen by [kind]: 9 inserts the translations
 * in [items] through the translations DAO [dao].
 */
class InsertTask(val kind: Int, val dao: Any?, val items: Any?) : (Connection) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(connection: Connection) {
        (dao as StaticDao).helper.insert(connection, items as List<Translation>)
    }
}
