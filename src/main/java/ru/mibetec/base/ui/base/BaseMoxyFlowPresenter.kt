package ru.mibetec.base.ui.base

import N3.g_2
import moxy.MvpView

/**
 * Adds only the innerRouter property to BaseMoxyPresenter.
 */
abstract class BaseMoxyFlowPresenter<V : MvpView>(
	val innerRouter: g_2
) : BaseMoxyPresenter<V>()
