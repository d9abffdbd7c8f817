/*
 * Exposes savedPhone and savedName as nullable strings, each delegated to the given
 * KeyValueStorage under a key of the same name.
 */
package profile

import com.talledor.base.jsonstorage.KeyValueStorage
import delegates.string as property
import userinfo.SavedUserInfoSource

/**
 * Saved partial data.
 */
class SavedUserInfo internal constructor(storage: KeyValueStorage) : SavedUserInfoSource {
    override var savedPhone: String? by storage.property("savedPhone")
    override var savedName: String? by storage.property("savedName")
}
