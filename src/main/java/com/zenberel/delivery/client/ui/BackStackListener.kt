package com.zenberel.delivery.client.ui

import androidx.fragment.app.FragmentManager

/** Brings the activity's toolbar in line with the fragment that shows after each back-stack change. */
class BackStackListener(private val activity: BaseActivity) : FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        BaseActivity.refreshNavigation(activity)
    }
}
