package ru.mibetec.base.ui.base

/**
 * A parent flow screen whose flow presenter a child's presenter factory may take as its
 * coordinator when the screen hosts no presenter of its own.
 */
interface PresenterContainer {
    fun getContainedPresenter(): Any?
}
