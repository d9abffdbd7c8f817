/*
 * Keeps one session string in key-value storage under "session" and remembers every non-null value
 * it has stored or found at start-up. Constructing it registers it as the global instance, so
 * getInstance fails before that.
 */
package app.session

import com.talledor.base.jsonstorage.KeyValueStorage

import ru.mibetec.base.model.country.Country

import preferences.PreferenceDelegates

import java.util.HashSet

class SessionStore(storage: KeyValueStorage, country: Country) : SessionProvider {
    private var _session: String? by PreferenceDelegates.nullableString(storage, "session")
    // sessions already stored once; setSession ignores them
    @JvmField
    val sessions = HashSet<String>()

    companion object {
        @JvmField
        var instance : SessionStore? = null

        @JvmStatic
        fun getInstance() : SessionStore = instance ?: error("Inject ${SessionStore::class.java.simpleName} at Application.onCreate()")
    }

    init {
        instance = this
        val current = loadSession();
        if (current != null) {
            sessions.add(current);
        }
    }

    @Synchronized
    final override fun getSession(): String? {
        return loadSession();
    }

    private fun loadSession(): String? {
        return _session
    }

    /**
     * A value stored once is never written again: after setting A and then B, setSession("A")
     * leaves B in place. Null clears the stored value only when it is not already null, and null
     * is never recorded.
     */
    @Synchronized
    override fun setSession(session: String?) {
        if (sessions.contains(session)) {
            return
        }
        if (loadSession() != session) {
            this._session = session
            // Records the value read back from storage rather than the argument.
            val loadSession = loadSession();
            if (loadSession != null) {
                sessions.add(loadSession)
            }
        }
    }

}
