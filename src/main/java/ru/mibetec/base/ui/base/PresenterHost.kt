package ru.mibetec.base.ui.base

/**
 * A parent screen whose own presenter a child's presenter factory may take as its coordinator.
 */
interface PresenterHost {
    fun getHostedPresenter(): Any?
}
