package app.ui.base

import android.content.Context

import app.holder.InjectorHolder
import app.injection.Injector

import com.fasterxml.jackson.annotation.C_2

import moxy.MvpAppCompatDialogFragment

open class BaseDialogFragment : MvpAppCompatDialogFragment(), InjectorHolder {
    @JvmField
    var injector: Injector? = null

    final override fun provideInjector(): Injector? {
        return injector
    }

    final override fun onAttach(context: Context) {
        // C_2.s runs before super.onAttach, and the method is final so subclasses cannot change
        // this order.
        C_2.s(this)
        super.onAttach(context)
    }
}
