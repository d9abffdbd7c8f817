/*
 * Builds the menu rows of the signed-out profile screen and handles taps on them. loadItems
 * assembles the region and about rows, plus a dev menu row in test builds, then diffs them into
 * the fragment's adapter. onItemClicked blocks touches and opens the matching screen. Both depend
 * on view, which the fragment sets while started, and disposables holds the subscriptions the
 * fragment adds and clears.
 */
package com.zenberel.delivery.client.ui.profile.unauthorized

import app.analytics.Analytics
import android.content.Intent
import androidx.recyclerview.widget.DiffUtil
import app.buildinfo.BuildConfig
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.about.AboutActivity
import profile.item.ProfileItemViewModel
import com.zenberel.delivery.client.ui.select_region.SelectRegionActivity
import ui.tariff_details.entries.ItemDiffCallback
import app.analytics.events.ProfileAboutAppTappedEvent
import app.analytics.events.ProfileRegionTappedEvent
import io.reactivex.disposables.CompositeDisposable
import app.localization.Strings
import com.zenberel.delivery.client.ui.test_utils.TestUtilsActivity
import app.tracking.RegionRepository

class UnauthorizedProfilePresenter(
    val regionsProviderContract: RegionRepository,
    val strings: Strings
) {
    var view: UnauthorizedProfileFragment? = null
    val disposables = CompositeDisposable()

    fun loadItems() {
        val dataList = buildList {
            // Carries the selected region's name, which is read fresh on every call.
            add(ProfileItemViewModel(R.id.itemRegion,
                strings.getString(R.string.profile_location),
                R.drawable.profile_location_icon,
                regionsProviderContract.selectedRegion().regionName
            ))
            add(ProfileItemViewModel(R.id.itemAbout,
                strings.getString(R.string.profile_about),
                R.drawable.profile_about_icon
            ))
            if (BuildConfig.isTestBuild()) {
                add(ProfileItemViewModel(R.id.itemInfo,
                    "Dev menu",
                    R.drawable.profile_select_country
                ))
            }
        }
        // With no view attached, the built list is dropped, and the next onStart calls loadItems
        // again.
        view?.let { fragment ->
            val adapter = fragment.adapter
            val oldItems = adapter.items
            // oldItems is captured first so the diff can compare both lists, with move detection
            // on. The new list is assigned before dispatchUpdatesTo because the notifications it
            // sends make the adapter bind from items.
            adapter.items = dataList
            DiffUtil.calculateDiff(ItemDiffCallback(oldItems, dataList, 4, false), true)
                .dispatchUpdatesTo(adapter)
        }
    }

    fun onItemClicked(item: ProfileItemViewModel) {
        // Touches stay blocked until the next onStart, including for an unmatched id.
        view!!.binding.layout.blockTouches = true
        when (item.id) {
            R.id.itemRegion -> {
                Analytics.trackEvent(ProfileRegionTappedEvent.INSTANCE)

                val context = view!!.requireContext()
                val intent = Intent(context, SelectRegionActivity::class.java)
                intent.putExtra("should_block_navigation_back", false)
                intent.putExtra("should_skip_onboarding", true)
                context.startActivity(intent)
            }

            R.id.itemAbout -> {
                Analytics.trackEvent(ProfileAboutAppTappedEvent.INSTANCE)

                val fragment = view!!
                fragment.startActivity(
                    Intent(fragment.requireContext(), AboutActivity::class.java)
                )
            }
            // loadItems adds this row only in test builds, so this branch is reached only there.
            R.id.itemInfo -> {
                TestUtilsActivity.start(view!!.requireContext())
            }
        }
    }
}
