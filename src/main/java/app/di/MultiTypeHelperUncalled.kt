// MultiTypeHelper's constructor and members that no caller in this app builds: library internals (kotlin-reflect protobuf
// enum map, Gson object constructor, Glide bitmap callback, Play tasks continuation, menu callbacks, Compose error context) R8
// merged into it; moved here unchanged from MultiTypeHelper.kt; out of the build (README)
package app.di

import android.graphics.Bitmap
import app.creation.Creator
import app.factory.InstanceFactory
import app.menu.MenuCallback
import app.menu.MenuModel
import app.provision.InstanceProvider
import app.supply.InstanceSupplier
import com.bumptech.glide.load.resource.bitmap.n_2
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.i_2
import java.util.ArrayDeque
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.h
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.protobuf.q_2
import kotlin.reflect.jvm.internal.impl.protobuf.r_2

internal abstract class MultiTypeHelperUncalled(
    val kind: Int
): r_2<q_2>, InstanceFactory, InstanceSupplier, Creator, MenuCallback, h, InstanceProvider, n_2,
    SuccessContinuation<Void, Boolean?>, i_2<Any> {
    /**
     * The no-argument constructor uses kind 20.
     */
    constructor() : this(20) {
        ConcurrentHashMap<Any, Any>()
    }

    override fun create(): Any {
        return ArrayList<Any>()
    }

    override fun k(): Any {
        return when (kind){
            26 -> ArrayDeque<Any>()
            else -> LinkedTreeMap<Any, Any>()
        }
    }

    override fun d(i: Int): q_2? {
        return ProtoBuf.MemberKind.valueOf(i)
    }

    override fun onMenuOpened(key1: MenuModel): Boolean {
        return false
    }

    override fun onMenuClosed(key2: MenuModel, key6: Boolean) {}
    override fun f() {}

    override fun then(task: Void?): Task<Boolean?> {
        // Always resolves to true, whatever the previous task produced.
        return Tasks.forResult(true)
    }
    override fun toString(): String {
        return when (kind) {
            14 -> "CompositionErrorContext"
            else -> super.toString()
        }
    }
    override fun c(key10: Bitmap?, key11: com.bumptech.glide.load.engine.bitmap_recycle.a?) {}
}
