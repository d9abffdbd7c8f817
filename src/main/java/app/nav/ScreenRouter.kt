package app.nav

import android.os.Handler
import app.common.contract.DispatchRunnable
import app.common.queue.CommandQueue
import app.navigation.FragmentScreen
import com.github.terrakok.cicerone.Router

class ScreenRouter : Router() {

    val queue = CommandQueue(8)

    init {
        // Контейнер создаётся и сразу отбрасывается.
        LinkedHashMap<Any?, Any?>()
    }

    /**
     * Передать команды обработчику очереди.
     */
    fun execute(
        vararg commands: Callback
    ) {
        (queue.handler as Handler).post(DispatchRunnable(2, queue, commands))
    }

    /**
     * Отправить команду [NoOpCallback].
     */
    fun goBack() {
        // The command is posted to the queue's handler, so it runs later, not within this call.
        execute(NoOpCallback())
    }

    /**
     * Отправить команду [BackToCommand] без экрана и затем [NoOpCallback].
     */
    fun resetToRoot() {
        // Both commands go out in one post, so the back command is handled before NoOpCallback.
        execute(BackToCommand(null), NoOpCallback())
    }

    /**
     * Перейти к переданному экрану.
     *
     * @param screen Экран, на который следует перейти.
     */
    fun forward(
        screen: Named
    ) {
        execute(Forward(screen = screen))
    }

    /**
     * The app's own screens go forward through its navigator, like [forward].
     */
    fun navigateTo(screen: Named) = forward(screen)

    /** An activity screen is also a Cicerone screen; it goes the same way as the others. */
    fun navigateTo(screen: app.navigation.ActivityScreen) = forward(screen)

    /**
     * Отправить команду [BackToCommand] без экрана и заменить экран переданным.
     *
     * @param screen Именованный экран.
     */
    fun backAndReplace(screen: Named) {
        // Order matters: the back command is handled before Replace, within a single post.
        execute(
            BackToCommand(null),
            Replace(screen = screen)
        )
    }

    /**
     * Заменить текущий экран в приложении.
     *
     * @param screen Экран-фрагмент.
     */
    fun replace(screen: FragmentScreen) {
        execute(Replace(screen = screen))
    }

}
