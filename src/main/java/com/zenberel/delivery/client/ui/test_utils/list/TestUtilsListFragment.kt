/*
 * Developer menu screen that shows a vertical RecyclerView list of ActionViewItem entries, each of
 * which shows a short Toast or writes a debug log entry when its action runs. onViewCreated sets
 * the toolbar title, adds a vertical divider and a linear layout manager, builds the item list and
 * hands it to TestUtilsListAdapter with type 0. Dependencies arrive through injected lateinit
 * fields. The disposable container is emptied on every onStop, so subscriptions do not outlive the
 * visible screen.
 */
package com.zenberel.delivery.client.ui.test_utils.list

import app.tracking.Tracker
import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import auth.AuthProvider
import app.core.context.BaseFragment
import clipboard.ClipboardProvider
import app.binding.RecyclerScreenBinding
import ru.mibetec.model.holiday.HolidayProvider
import io.reactivex.disposables.CompositeDisposable
import items.ActionViewItem
import javax.inject.Inject
import logging.Logger
import preferences.Preferences as AppPreferences
import adapter.ViewItem
import app.review.AppReviewProvider
import ru.mibetec.base.utils.viewBindingOf
import ru.mibetec.client.ui.onboarding.OnboardingPreferences
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import app.translations.TranslationsProvider
import com.zenberel.delivery.client.R

@SuppressLint("VisibleForTests")
class TestUtilsListFragment :
    BaseFragment() {
    /**
     * Field injection fills these. As lateinit properties, reading any of them before injection
     * has run throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var authRepository: AuthProvider

    @Inject
    lateinit var translationsProvider: TranslationsProvider

    @Inject
    lateinit var firebaseConfig: FirebaseConfigProviderContract

    @Inject
    lateinit var analytics: Tracker

    @Inject
    lateinit var preferences: AppPreferences

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var clipboardProvider: ClipboardProvider

    @Inject
    lateinit var holidayProvider: HolidayProvider

    @Inject
    lateinit var onboardingPreferences: OnboardingPreferences

    @Inject
    lateinit var appReviewProvider: AppReviewProvider

    /**
     * Holds the screen's Rx subscriptions so they can be disposed together in onStop.
     */
    private val disposables = CompositeDisposable()
    private val binding by viewBindingOf(RecyclerScreenBinding::inflate)

    override fun getScreenName() = "Test utils"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = binding.root

    override fun onStop() {
        super.onStop()
        // clear() disposes every held subscription but, unlike dispose(), leaves the container
        // open. Subscriptions added after the fragment starts again are therefore accepted instead
        // of being disposed at once.
        disposables.clear()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setTitle("Dev menu")
        // LinearLayoutManager defaults to vertical orientation, which matches the VERTICAL divider
        // added here; both are set before the adapter is attached.
        binding.recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // Each entry gets a lambda returning a string and a lambda that shows a short Toast with
        // that same string, except Login and Splash, which only write a debug log entry under the
        // fragment's tag. requireContext() runs only when an action lambda is invoked, so invoking
        // one while the fragment is detached throws IllegalStateException.
        val viewItems =
            arrayListOf<ViewItem>(
                ActionViewItem({ "Data banner" }, { Toast.makeText(requireContext(), "Data banner", Toast.LENGTH_SHORT).show() }),
                ActionViewItem({ "Recycler" }, { Toast.makeText(requireContext(), "Recycler", Toast.LENGTH_SHORT).show() }),
                ActionViewItem({ "Asset icon" }, { Toast.makeText(requireContext(), "Asset icon", Toast.LENGTH_SHORT).show() }),
                ActionViewItem({ "Smart carousel demo" }, { Toast.makeText(requireContext(), "Smart carousel demo", Toast.LENGTH_SHORT).show() }),
                ActionViewItem({ "System" }, { Toast.makeText(requireContext(), "System", Toast.LENGTH_SHORT).show() }),
                ActionViewItem({ "Accessibility" }, { Toast.makeText(requireContext(), "Accessibility", Toast.LENGTH_SHORT).show() }),
                ActionViewItem({ "Deferred app report view" }, { Toast.makeText(requireContext(), "Deferred app report view", Toast.LENGTH_SHORT).show() }),
                ActionViewItem({ "Smart carousel" }, { Toast.makeText(requireContext(), "Smart carousel", Toast.LENGTH_SHORT).show() }),
                ActionViewItem({ "Bottom sheet" }, { Toast.makeText(requireContext(), "Bottom sheet", Toast.LENGTH_SHORT).show() }),
                ActionViewItem({ "Dialogs" }, { Toast.makeText(requireContext(), "Dialogs", Toast.LENGTH_SHORT).show() }),
                ActionViewItem({ "Pro address" }, { Toast.makeText(requireContext(), "Pro address", Toast.LENGTH_SHORT).show() }),
                ActionViewItem({ "Utils" }, { Toast.makeText(requireContext(), "Utils", Toast.LENGTH_SHORT).show() }),
                ActionViewItem({ "Background jobs" }, { Toast.makeText(requireContext(), "Background jobs", Toast.LENGTH_SHORT).show() }),
                ActionViewItem({ "Login" }, { Log.d("TestUtilsListFragment", "Login") }),
                ActionViewItem({ "Splash" }, { Log.d("TestUtilsListFragment", "Splash") }),
                ActionViewItem({ "Address selection" }, { Toast.makeText(requireContext(), "Address selection", Toast.LENGTH_SHORT).show() }),
                ActionViewItem({ "Native map" }, { Toast.makeText(requireContext(), "Native map", Toast.LENGTH_SHORT).show() }),
                ActionViewItem({ "Foreground" }, { Toast.makeText(requireContext(), "Foreground", Toast.LENGTH_SHORT).show() }),
            )

        // Type 0 makes the adapter build holders only for view type R.id.test_utils_list_2, so every item here
        // must report that viewType or holder creation throws IllegalStateException.
        binding.recyclerView.adapter = TestUtilsListAdapter(viewItems, 0)
    }

    companion object
}
