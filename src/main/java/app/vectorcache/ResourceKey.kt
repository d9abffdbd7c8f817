/*
 * Identifies a resource by theme and id; data-class equality and hashing let it work as a map key.
 */
package app.vectorcache

import android.content.res.Resources

data class ResourceKey(val theme: Resources.Theme, val id: Int) {

    override fun toString(): String = "Key(theme=$theme, id=$id)"
}
