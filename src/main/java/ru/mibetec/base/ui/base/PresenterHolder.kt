package ru.mibetec.base.ui.base

/** A fragment that hands out its presenter. */
typealias PresenterHolder = BasePresenterFragment<*>
