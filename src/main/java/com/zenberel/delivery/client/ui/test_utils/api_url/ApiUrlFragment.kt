/*
 * Lets a tester pick the base API url from a list of preset hosts plus a custom entry, and hands
 * the choice to TestUtilsProvider when back is pressed. The starting value comes from the "url"
 * argument set by newInstance and is copied into customUrl in onViewCreated. Each row tap, and the
 * dialog through CustomUrlClickListener, updates customUrl and rebuilds the whole list with
 * buildUrlOptions, which marks as selected the rows whose domain equals customUrl. country and
 * testUtilsProvider are lateinit, so they must be assigned before the view is created and before
 * back is pressed.
 */
package com.zenberel.delivery.client.ui.test_utils.api_url

import app.ui.list.MixedItemsAdapter
import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.context.BaseFragment
import app.binding.RecyclerScreenBinding
import app.domain.DomainItem
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.utils.viewBindingOf

class ApiUrlFragment : BaseFragment() {

	lateinit var country: Country
	lateinit var testUtilsProvider: TestUtilsProvider
	var adapter: MixedItemsAdapter? = null

	override fun getScreenName(): String = "Base API url selection"

	private val baseDomain by lazy {
		"acmecourier.example"
	}

	private val urlArgument: String by lazy {
		requireArguments().getString("url").orEmpty()
	}

	var customUrl = ""

	private val binding by viewBindingOf(RecyclerScreenBinding::inflate)

	/**
	 * Hosts are listed without their http or https scheme so they can be compared with customUrl.
	 * RU gets local urls plus nine extra test hosts on baseDomain. IN gets global urls plus three
	 * extra. Every other country gets just the three global ones. Localhost and the custom row
	 * always close the list.
	 */
	fun buildUrlOptions(): ArrayList<DomainItem> {
		val domainItems = if (country != Country.RU) {
			arrayListOf(
				DomainItem(
					"Production",
					country.getGlobalApiUrl("robot").replace(Regex("https?://"), ""),
				),
				DomainItem(
					"Test",
					country.getGlobalApiUrl("robottest").replace(Regex("https?://"), ""),
				),
				DomainItem(
					"API Test",
					country.getGlobalApiUrl("robotapitest").replace(Regex("https?://"), ""),
				),
			)
		} else {
			arrayListOf(
				DomainItem(
					"Production",
					country.getLocalApiUrl("robot").replace(Regex("https?://"), ""),
				),
				DomainItem(
					"Test",
					country.getLocalApiUrl("robottest").replace(Regex("https?://"), ""),
				),
				DomainItem(
					"API Test",
					country.getLocalApiUrl("robotapitest").replace(Regex("https?://"), ""),
				),
			)
		}

		if (country == Country.RU) {
			domainItems += arrayOf(
				DomainItem("Test 2", "robottest2.$baseDomain"),
				DomainItem("Test 3", "robottest3.$baseDomain"),
				DomainItem("Test 4", "robottest4.$baseDomain"),
				DomainItem("Test 5", "robottest5.$baseDomain"),
				DomainItem("Test 6", "robottest6.$baseDomain"),
				DomainItem("Test 7", "robottest7.$baseDomain"),
				DomainItem("Test 8", "robottest8.$baseDomain"),
				DomainItem("Test 9", "robottest9.$baseDomain"),
				DomainItem("Test 10", "robottest10.$baseDomain"),
			)
		}

		if (country == Country.IN) {
			domainItems += listOf(
				DomainItem(
					"Test 2",
					country.getGlobalApiUrl("robottest2").replace(Regex("https?://"), ""),
				),
				DomainItem(
					"Test 3",
					country.getGlobalApiUrl("robottest3").replace(Regex("https?://"), ""),
				),
				DomainItem(
					"Test 4",
					country.getGlobalApiUrl("robottest4").replace(Regex("https?://"), ""),
				),
			)
		}

		domainItems += DomainItem("Localhost", "localhost:4088")

		val customDomain = customUrl
		// The custom row shows customUrl only when no preset already has that domain. For example,
		// after choosing Localhost, customUrl is "localhost:4088", so the preset row is selected
		// and the custom row reads "<any domain>".
		domainItems += DomainItem(
			"Custom domain",
			if (domainItems.firstOrNull { it.domain == customDomain } != null) "<any domain>" else customDomain,
			isCustom = true,
		)

		return domainItems
	}

	// Applies the chosen url and restarts the app when it differs from the current one
	override fun onBackPressed(): Boolean {
		return testUtilsProvider.applyBaseUrl(customUrl)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// This must come before buildUrlOptions below, which reads customUrl to fill and select
		// the custom row.
		customUrl = urlArgument

		binding.toolbar.setTitle("API base url")

		adapter = MixedItemsAdapter({ item: DomainItem ->
			if (item.isCustom) {
				// Tapping the custom row asks for a host in a dialog; the list is only rebuilt
				// when OK is pressed, in CustomUrlClickListener.
				val editText = EditText(requireContext())
				AlertDialog.Builder(requireContext())
					.setView(editText)
					.setPositiveButton(android.R.string.ok, CustomUrlClickListener(this, editText))
					.show()
			} else {
				customUrl = item.domain
				// The list is rebuilt rather than only re-flagged, because the custom row's text
				// depends on customUrl.
				adapter!!.items = buildUrlOptions().apply {
					forEach { it.selected = it.domain == customUrl }
				}
				adapter!!.notifyDataSetChanged()
			}
		}, 7)

		val fragments = buildUrlOptions().apply {
			forEach { it.selected = it.domain == customUrl }
		}

		adapter!!.items = fragments
		adapter!!.notifyDataSetChanged()

		binding.recyclerView.addItemDecoration(
			DividerItemDecoration(
				context,
				DividerItemDecoration.VERTICAL,
			)
		)
		binding.recyclerView.apply {
			layoutManager = LinearLayoutManager(this@ApiUrlFragment.context)
			adapter = this@ApiUrlFragment.adapter
		}
	}

	companion object {
		fun newInstance(url: String) = ApiUrlFragment().apply {
			arguments = bundleOf(
				"url" to url,
			)
		}
	}
}
