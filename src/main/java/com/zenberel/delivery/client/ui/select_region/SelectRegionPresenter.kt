/*
 * Drives the region picker. On first attach it either loads regions, preferring the cache, into
 * RegionViewModel items, or shows the items it already holds and marks the stored region. A click
 * changes the region and then refreshes server config, client config, vehicle types and the sync
 * resource. Success marks the item, may request onboarding and exits; failure shows an error and
 * restores the old selection. regionDataModels is the shared list that setSelectedViewModel
 * mutates in place, so it must be loaded before any path reaches that method.
 */
package com.zenberel.delivery.client.ui.select_region

import android.annotation.SuppressLint
import appconfig.AppConfigProvider
import auth.AuthProvider
import com.zenberel.delivery.client.R.string as stringRes
import io.reactivex.Completable
import app.localization.Strings
import logging.logError
import maintenance.MaintenanceProvider
import app.tracking.RegionRepository
import ru.mibetec.base.model.base.NetworkResource
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.utils.observeOnMainCompletable
import ru.mibetec.base.utils.observeOnMainSingle
import ru.mibetec.client.ui.onboarding.OnboardingPreferences
import ru.mibetec.model.region.local.Region
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import sync.service.SyncRepository as SyveViaProvider
import vehicletypes.VehicleTypesSource as VehicleTypesProvider

class SelectRegionPresenter(
    private val shouldBlockNavigationBack: Boolean,
    private val shouldSkipOnboarding: Boolean,
    private val onboardingControl: OnboardingPreferences,
    private val strings: Strings,
    private val firebaseConfigProvider: FirebaseConfigProviderContract,
    private val regionsProviderContract: RegionRepository,
    private val appConfigProvider: AppConfigProvider,
    private val syveViaProvider: SyveViaProvider,
    private val vehicleTypeProvider: VehicleTypesProvider,
    private val authProvider: AuthProvider,
    private val maintenanceProvider: MaintenanceProvider,
) : BaseMoxyPresenter<SelectRegionView>() {
    /**
     * Null until the first successful load; the !! uses below depend on it being set.
     */
    private var regionDataModels: List<RegionViewModel>? = null
    /**
     * Set when a click starts and cleared only on failure, so after a successful change clicks
     * stay blocked while the screen exits.
     */
    private var shouldIgnoreClick = false

    fun onBackButtonClicked() {
        if (!shouldBlockNavigationBack) {
            viewState.exit()
        }
    }

    @SuppressLint("CheckResult")
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.setTitle(strings.getString(stringRes.title))

        if (regionDataModels == null) {
            regionsProviderContract.regionsNetworkResource.load(NetworkResource.Source.PREFER_CACHE)
                .map { it.data as List<Region> }
                .observeOnMainSingle()
                .subscribe(
                    { handleRegionsLoaded(it) },
                    { handleRegionError(it) },
                )
                .disposeBeforeDestroy()
        } else {
            // Reuses the existing items and re-marks the stored region as selected, not loading.
            viewState.displayRegions(regionDataModels!!)
            setSelectedViewModel(regionsProviderContract.selectedRegion().regionId, false)
        }
    }

    fun handleRegionError(error: Throwable) {
        logError(error) { "Failed to get region" }
        viewState.showErrorMessage(strings.getString(stringRes.error))
    }

    fun handleRegionsLoaded(regions: List<Region>) {
        val regionId = regionsProviderContract.selectedRegion().regionId
        regionDataModels =
            regions.map { RegionViewModel(it, regionsProviderContract.isRegionSelected && it.regionId == regionId) }
        viewState.displayRegions(regionDataModels!!)
    }

    fun onRegionClicked(regionViewModel: RegionViewModel) {
        if (!shouldIgnoreClick) {
            shouldIgnoreClick = true
            // Shows the loader on the clicked row right away and clears the mark on the old
            // region.
            setSelectedViewModel(regionViewModel.region.regionId, isLoading = true)

            regionsProviderContract.changeCurrentRegion(regionViewModel.region.regionId)
                .andThen(Completable.defer { createRegionUpdateCompletable() })
                .observeOnMainCompletable()
                .subscribe({ selectDefaultRegionAndProceed() }, { throwable: Throwable ->
                    if ((throwable as? ApiException)?.apiErrors?.any { it.apiErrorType === ApiErrorType.NETWORK_ERROR } == true) {
                        viewState.showErrorMessage(strings.getString(stringRes.no_internet_connection))
                    } else {
                        viewState.showErrorMessage(strings.getString(stringRes.error))
                    }

                    // Puts the mark back on whatever region the repository still reports, then
                    // lets the next click through.
                    setSelectedViewModel(regionsProviderContract.selectedRegion().regionId, isLoading = false)
                    shouldIgnoreClick = false
                })
                .disposeBeforeDestroy()
        }
    }

    // Debug menu: shows the error message the screen uses for failed changes.
    fun onForceShowErrorButtonClicked() {
        viewState.showErrorMessage(strings.getString(stringRes.error))
    }

    // Debug menu: shows the loading state on the selected region.
    fun onForceShowLoaderButtonClicked() {
        setSelectedViewModel(regionsProviderContract.selectedRegion().regionId, isLoading = true)
    }

    private fun selectDefaultRegionAndProceed() {
        setSelectedViewModel(regionsProviderContract.selectedRegion().regionId, isLoading = false)
        proceed()
    }

    private fun proceed() {
        // Runs before exit, so the onboarding request reaches the view state ahead of the exit
        // request.
        proceedWithoutFirstAppLaunch()
        viewState.exit()
    }

    private fun proceedWithoutFirstAppLaunch() {
        // Guests get the onboarding once, unless it is skipped or disabled by config
        if (!authProvider.hasUser() && firebaseConfigProvider.isOnboardingScreenEnabled) {
            // All three must hold: onboarding not yet shown, not skipped by the caller, and the
            // server config enabled.
            if (!onboardingControl.onboardingShown &&
                !shouldSkipOnboarding &&
                maintenanceProvider.appConfigRepository.appServerConfig.isEnabled
            ) {
                viewState.showRegularOnboarding()
            }
        }
    }

    // Marks the matching item as selected or loading and clears the state of all others
    private fun setSelectedViewModel(selectedId: Long, isLoading: Boolean) {
        // Example with selectedId 5 and isLoading true: row 5 gets loading on and selected off, a
        // previously selected row 3 is cleared, and untouched rows are not redrawn. Only rows
        // whose state may change trigger updateListItem.
        for ((i, vm) in regionDataModels!!.withIndex()) {
            if (vm.region.regionId == selectedId) {
                if (isLoading) {
                    vm.isLoading = true
                    vm.isSelected = false
                } else {
                    vm.isSelected = true
                    vm.isLoading = false
                }
                viewState.updateListItem(i)
            } else if (vm.isSelected || vm.isLoading) {
                vm.isSelected = false
                vm.isLoading = false
                viewState.updateListItem(i)
            }
        }
    }

    private fun createRegionUpdateCompletable(): Completable {
        // Refreshes the region-dependent data; errors are reported after all updates finish
        return Completable.mergeArrayDelayError(
            appConfigProvider.appServerConfigNetworkResource.update().ignoreElement(),
            appConfigProvider.appClientConfigNetworkResource.update().ignoreElement(),
            vehicleTypeProvider.networkResource.update().ignoreElement(),
            syveViaProvider.networkResource.update().map { Unit }.ignoreElement(),
        ).hide()
    }
}
