package ru.mibetec.base.ui.base

/** A screen that hands out its view model. */
interface ViewModelHolder {
    fun getViewModel(): Any?
}
