package app.ui.base

import android.content.Context

import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection

import moxy.MvpAppCompatFragment

open class BaseFragment : MvpAppCompatFragment(), HasAndroidInjector {
    @JvmField
    var injector: AndroidInjector<Any>? = null

    final override fun androidInjector(): AndroidInjector<Any>? {
        return injector
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach. Subclasses that override this must call super to
        // keep that step.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }
}
