/*
 * Keeps eight untyped slots for building a worker wrapper, filled by one of three constructors: a
 * positional one, one taking WorkManager parts, or an empty one that leaves every slot null. The
 * v_2 overrides a, b and c all read configuration as a LayoutStateHolder, so they work only when
 * that slot holds one; otherwise the cast throws ClassCastException.
 */
package app.work

import android.content.Context
import androidx.compose.foundation.text.input.internal.h0_2
import androidx.compose.foundation.text.input.internal.v_2
import androidx.work.Configuration
import androidx.work.impl.WorkDatabase
import androidx.work.impl.e_2
import androidx.work.impl.model.WorkSpec
import extras.RuntimeExtras
import layoutstate.LayoutStateHolder
import taskexecutor.TaskExecutor
import java.util.ArrayList

/**
 * Holds the parts a worker wrapper is built from. The layout calls delegate to the
 * [LayoutStateHolder] kept in [configuration] when the generic constructor was used.
 */
class WorkerWrapperBuilder : v_2 {
    /**
     * Typed Any? so either constructor can fill it; readers must cast.
     */
    var configuration: Any? = null
    var workTaskExecutor: Any? = null
    var foregroundProcessor: Any? = null
    var workDatabase: Any? = null
    var workSpec: Any? = null
    var tags: Any? = null
    var appContext: Any? = null
    var runtimeExtras: Any? = null

    /**
     * Parameter names do not match the slots: the first argument goes to configuration and the
     * other seven go to the following fields in order.
     */
    constructor(
        disconnectCause: Any?,
        canceling: Any?,
        initialToolType: Any?,
        initialPosition: Any?,
        initialButtons: Any?,
        previousRawPosition: Any?,
        previousTimeMillis: Any?,
        pressedButtonsChanged: Any?
    ) {
        workTaskExecutor = canceling
        foregroundProcessor = initialToolType
        workDatabase = initialPosition
        workSpec = initialButtons
        tags = previousRawPosition
        appContext = previousTimeMillis
        runtimeExtras = pressedButtonsChanged
        configuration = disconnectCause
    }

    override fun a(function: Function1<*, *>) {
        (configuration as LayoutStateHolder).observe(function)
    }

    override fun b(position: Long): Long {
        // b maps through f while c maps through e on the same layout state.
        return ((configuration as LayoutStateHolder).layoutState as h0_2).f(position)
    }

    override fun c(position: Long): Long {
        return ((configuration as LayoutStateHolder).layoutState as h0_2).e(position)
    }

    constructor(
        context: Context,
        configuration: Configuration,
        workTaskExecutor: TaskExecutor,
        foregroundProcessor: e_2,
        workDatabase: WorkDatabase,
        workSpec: WorkSpec,
        tags: ArrayList<String?>
    ) {
        this.configuration = configuration
        this.workTaskExecutor = workTaskExecutor
        this.foregroundProcessor = foregroundProcessor
        this.workDatabase = workDatabase
        this.workSpec = workSpec
        this.tags = tags
        // Stores the application context rather than the context passed in.
        appContext = context.applicationContext
        runtimeExtras = RuntimeExtras(27)
    }

    constructor()
}
