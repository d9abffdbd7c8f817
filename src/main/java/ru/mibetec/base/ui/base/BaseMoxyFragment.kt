package ru.mibetec.base.ui.base

import app.ui.base.BaseFragment
import javax.inject.Provider
import moxy.MvpPresenter

/**
 * A Moxy screen whose presenter comes from the injected presenterProvider. Back is not consumed
 * unless a subclass says so.
 */
abstract class BaseMoxyFragment<P : MvpPresenter<*>> : BaseFragment(), BackPressHandler {
    lateinit var presenterProvider: Provider<P>

    abstract val presenter: P

    override fun onBackPressed(): Boolean = false
}
