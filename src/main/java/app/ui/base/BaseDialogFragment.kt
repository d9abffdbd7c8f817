package app.ui.base

import android.content.Context

import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection

import moxy.MvpAppCompatDialogFragment

open class BaseDialogFragment : MvpAppCompatDialogFragment(), HasAndroidInjector {
    @JvmField
    var injector: AndroidInjector<Any>? = null

    final override fun androidInjector(): AndroidInjector<Any>? {
        return injector
    }

    final override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, and the method is final so subclasses cannot change
        // this order.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }
}
