package app.ui.base

import android.content.Context

import app.holder.InjectorHolder
import app.injection.Injector

import com.fasterxml.jackson.annotation.C_2

import moxy.MvpAppCompatFragment

open class BaseFragment : MvpAppCompatFragment(), InjectorHolder {
    @JvmField
    var injector: Injector? = null

    final override fun provideInjector(): Injector? {
        return injector
    }

    override fun onAttach(context: Context) {
        // C_2.s runs before super.onAttach. Subclasses that override this must call super to keep
        // that step.
        C_2.s(this)
        super.onAttach(context)
    }
}
