package ru.mibetec.base.utils

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Делегат для создания экземпляра View Binding.
 *
 * Экземпляр создаётся при первом обращении, а при уничтожении View фрагмента сбрасывается.
 */
internal class ViewBindingPropertyDelegate<T : ViewBinding>(
    private val fragment: Fragment,
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> T
) : ReadOnlyProperty<Fragment, T> {

    /**
     * Non-null only from first access until just after the view lifecycle is destroyed.
     */
    private var binding: T? = null
    private val lifecycleObserver: ViewLifecycleObserver = ViewLifecycleObserver(this)

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        if (this.binding == null) {
            // A throwaway parent supplies layout params for inflation; false keeps the view out of
            // it.
            val parent = FrameLayout(fragment.requireContext())
            val layoutInflater = fragment.layoutInflater

            this.binding = inflate.invoke(layoutInflater, parent, false)
            // viewLifecycleOwner throws when the fragment has no view, so access only while the
            // view exists.
            fragment.viewLifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        }
        return this.binding!!
    }

    private class ViewLifecycleObserver(
        private val delegate: ViewBindingPropertyDelegate<*>
    ) : DefaultLifecycleObserver {

        override fun onDestroy(owner: LifecycleOwner) {
            // Drops the old view hierarchy once onDestroyView has returned; the next access
            // inflates a new binding.
            Handler(Looper.getMainLooper()).post { delegate.binding = null }
        }

    }
}
