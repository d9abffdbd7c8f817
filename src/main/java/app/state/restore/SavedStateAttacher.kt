package app.state.restore

import androidx.savedstate.SavedStateRegistryOwner
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import ad.LambdaDispatcher
import module.AppModule

/**
 * Присоединяет обработчик восстановления состояния к жизненному циклу владельца.
 *
 * @property owner Владелец жизненного цикла.
 * @property onAttach Обработчик, вызываемый при присоединении.
 */
internal class SavedStateAttacher(
    private val owner: SavedStateRegistryOwner,
    private val onAttach: LambdaDispatcher
) {

    private val savedStateRegistry: AppModule = AppModule()
    /**
     * Параметры восстановленного состояния.
     */
    private var restoredState: Bundle? = null
    /**
     * Состояние восстановления сущности.
     */
    private var restored: Boolean = false

    private val keyToProvider: LinkedHashMap<Any, Any> = LinkedHashMap()
    /**
     * Состояние запуска рестартера.
     *
     * Обновляется при запуске или остановке владельца.
     *
     * @see RestarterObserver
     */
    internal var started: Boolean = true
    /**
     * Состояние присоединения рестартера.
     *
     * Исключает возможность повторного присоединения.
     */
    private var attached: Boolean = false

    /**
     * Вызвать обработчик присоединения и подписаться на жизненный цикл владельца.
     * Допустимо один раз и только на этапе инициализации владельца.
     */
    fun attach() {
        // Throws IllegalStateException once the owner has moved past INITIALIZED, so attaching is
        // only possible during the owner's setup.
        check(value = owner.lifecycle.currentState == Lifecycle.State.INITIALIZED) {
            "Restarter must be created only during owner's initialization stage"
        }
        check(value = !attached) { "SavedStateRegistry was already attached." }

        // The handler runs before the observer is added and before the attached flag is set. If it
        // throws, neither happens and attach can be called again.
        onAttach.invoke()

        owner.lifecycle.addObserver(
            observer = RestarterObserver(
                restarter = this
            )
        )

        // This is set last, so a second successful call is rejected by the check above.
        attached = true
    }

}
