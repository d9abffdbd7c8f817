package ru.mibetec.base.ui.base

/** A fragment that hands out its presenter, under the name the buyout presenter factory gives it. */
typealias PresenterProvider = PresenterHolder

fun PresenterProvider.providePresenter(): Any? = createPresenter()

/** A screen that hands out its flow's presenter: the view model holder of the map flow's factory. */
typealias FlowPresenterProvider = ViewModelHolder

fun FlowPresenterProvider.provideFlowPresenter(): Any? = getViewModel()
