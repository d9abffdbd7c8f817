package ru.mibetec.base.ui.base

/**
 * A screen that hands its children the coordinator that drives them.
 */
interface CoordinatorHolder {
    fun getCoordinator(): Any?
}
