package com.zenberel.delivery.client.ui

/** A fragment that sets the toolbar's icon, title and scrolling, and handles back first. */
interface ToolbarConfigurable {
    val navigationIconRes: Int?
    val isToolbarScrollable: Boolean
    val toolbarTitle: String?

    fun handleBackPressed(): Boolean
}
