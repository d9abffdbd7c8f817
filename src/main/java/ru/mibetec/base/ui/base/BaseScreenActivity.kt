/*
 * Hosts a single fragment container. On first creation the root fragment is put into it with no
 * animation. Later screens are added on top of the current one, which is hidden, and pushed onto
 * the back stack. Back presses reach the top fragment first, and system-bar insets become padding
 * on the content view.
 */
package ru.mibetec.base.ui.base

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import ru.mibetec.base.R

/** Базовый класс для активити приложения с одним контейнером фрагментов, который используется как backStack */
abstract class BaseScreenActivity : BaseActivity(), FragmentNavigator {

    /** Возвращает корневой фрагмент приложения, который будет являться "корнем" backStack */
    abstract fun createRootFragment(): Fragment

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.base_activity_screen)
        val content = window.decorView.findViewById<View>(android.R.id.content)
        ViewCompat.setOnApplyWindowInsetsListener(content) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }

        // On recreation the fragment manager restores the existing fragments, so the root is not
        // added a second time.
        if (savedInstanceState == null) {
            createRootFragment().also { fragment ->
                val animation = ScreenAnimation.NONE
                supportFragmentManager.beginTransaction().apply {
                    setCustomAnimations(
                        animation.enter,
                        animation.exit,
                        animation.popEnter,
                        animation.popExit
                    )
                    replace(R.id.content, fragment, null)
                    // commitNow runs synchronously, so the root is in place when onCreate returns;
                    // it has no back stack entry.
                    commitNow()
                }
            }
        }
    }

    final override fun onBackPressed() {
        val contentFragment = supportFragmentManager.findFragmentById(R.id.content)
        // Сначала даём обработать нажатие текущему фрагменту
        val backPressHandler = (contentFragment as? BackPressHandler)
        // Only an explicit true from the fragment stops default handling; a null handler or false
        // falls through.
        if (backPressHandler?.onBackPressed() != true) super.onBackPressed()
    }

    final override fun showFragment(fragment: Fragment, tag: String?, animation: ScreenAnimation) {
        supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(
                animation.enter,
                animation.exit,
                animation.popEnter,
                animation.popExit
            )
            // The previous top is hidden rather than replaced, so it keeps its view, and popping
            // the back stack reverses both the hide and the add.
            supportFragmentManager.findFragmentById(R.id.content)?.let { topFragment ->
                hide(topFragment)
            }
            add(R.id.content, fragment, tag)
            addToBackStack(tag)
            commit()
        }
    }
}
