package ru.mibetec.base.ui.base

import com.github.terrakok.cicerone.Router
import moxy.MvpView

/**
 * Adds only the innerRouter property to BaseMoxyPresenter.
 */
abstract class BaseMoxyFlowPresenter<V : MvpView>(
	val innerRouter: Router
) : BaseMoxyPresenter<V>()
