// DeferredFactory's else branch, which no caller in this app builds (DispatchingAdapter creates kind 0 and the secondary
// constructor kind 1): a Compose rememberSaveable holder update that R8 merged into it; moved here unchanged from
// DeferredFactory.kt; out of the build (README)
package ru.mibetec.model.order_notification

internal fun DeferredFactory.uncalledKinds(): Any? {
        when (this.id) {
            else -> {
                val holder = owner as v0.a
                val saver = router as v0.i_2
                val registry = strings as v0.e_2
                val key = repository as String
                val inputs = linkHandler as Array<Any?>
                // The registered entry is outdated once the registry or the key changes
                var registryChanged: Boolean
                if (holder.b !== registry) {
                    holder.b = registry
                    registryChanged = true
                } else {
                    registryChanged = false
                }
                val changed: Boolean
                if (holder.c != key) {
                    holder.c = key
                    changed = true
                } else {
                    changed = registryChanged
                }
                // These fields are overwritten on every call, whether or not the registry or key
                // changed.
                holder.a = saver
                holder.d = dateFormatter
                holder.e = inputs
                val entry = holder.f
                // Only a change of registry or key releases the existing entry and clears it
                // before holder.a() runs. Without a change, the entry stays as it is.
                if (entry != null && changed) {
                    (entry as com.bumptech.glide.load.engine.e_2).C()
                    holder.f = null
                    holder.a()
                }
                return Unit
            }
        }
}
