/*
 * Resolves config properties by first looking for an override stored under the property's name,
 * and otherwise calling the property's own getter. Clearing removes the keys of every
 * FirebaseConfigProviderContract property. Both paths cast fieldStorage to JsonFieldStorage to
 * reach its key-value storage.
 */
package storage.delegate

import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class StoredFieldDelegate(val fieldStorage: FieldStorage) : FieldStorageAccess {

    // A stored value wins over the property's own getter
    fun getValue(field: KProperty<*>, contract: FirebaseConfigProviderContract?): Any? {
        val storage = (fieldStorage as JsonFieldStorage).storage
        if (storage.isStored(field.name)) {
            // The Java class of the getter's return type chooses the read: Boolean uses
            // getBoolean, String uses getJson, and any other type throws even though a value is
            // stored.
            val type = (field.getter.returnType.classifier!! as KClass<*>).java
            if (type == Boolean::class.java) {
                return storage.getBoolean(field.name)
            }
            if (type != String::class.java) {
                throw NotImplementedError("Get is not implemented for type " + type.simpleName)
            }
            return storage.getJson(field.name)
        }
        // Without a contract the getter is called with no receiver, which suits a bound property
        // reference; otherwise the contract is passed as the receiver.
        if (contract == null) {
            return field.getter.call()
        }
        return field.getter.call(contract)
    }

    // Overrides are stored under the names of the contract's properties.
    override fun deleteAllOverridings() {
        val storage = (fieldStorage as JsonFieldStorage).storage
        FirebaseConfigProviderContract::class.members.filterIsInstance<KProperty<*>>().forEach { storage.remove(it.name) }
    }

}
