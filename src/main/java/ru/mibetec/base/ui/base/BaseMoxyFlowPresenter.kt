/*
 * Base presenter that also keeps the ScreenRouter passed in at construction.
 */
package ru.mibetec.base.ui.base

import app.nav.ScreenRouter
import moxy.MvpView

abstract class BaseMoxyFlowPresenter<V : MvpView>(
	val innerRouter: ScreenRouter
) : BaseMoxyPresenter<V>()
