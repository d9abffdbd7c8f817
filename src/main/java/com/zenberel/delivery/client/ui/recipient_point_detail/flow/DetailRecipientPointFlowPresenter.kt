/*
 * Drives the recipient point detail flow: it loads one point by id while showing a loading state,
 * then replaces the inner screen with a photo-only or a photo-with-map screen depending on the
 * point's status, or with an error screen when loading fails. It also subscribes to the
 * repository's pointsChanged stream filtered to that id and keeps the latest match in
 * currentPoint, which child screens read through getRecipientPoint. Errors from the initial fetch,
 * a forced reload and the change stream all pass through one handler that maps them to an error
 * kind and swaps in an error screen only when that kind changes. Child screens call back into it
 * for navigation, opening images, retries and messages.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.flow

import android.annotation.SuppressLint
import com.zenberel.delivery.client.ui.permission_dialog.notification.CallerType
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailFullscreenCallbacks
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.RecipientPointPhotoHost
import com.zenberel.delivery.client.ui.recipient_point_detail.error.DetailRecipientPointError
import com.zenberel.delivery.client.ui.recipient_point_detail.error.RetryListener
import com.zenberel.delivery.client.ui.recipient_point_detail.legend.DetailRecipientPointLegendHost
import com.zenberel.delivery.client.ui.recipient_point_detail.legend.TrivialFlowProvider
import com.zenberel.delivery.client.ui.recipient_point_detail.map.DetailRecipientPointMapListener
import kotlin.properties.Delegates
import app.delivery.model.RecipientPoint
import app.nav.ScreenRouter
import app.ui.mapping.PermissionProvider
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.ui.base.BaseMoxyFlowPresenter
import ru.mibetec.base.utils.observeOnMainSingle
import ru.mibetec.base.utils.withProgressSingleDefaults
import ru.mibetec.model.order.RecipientPointsRepository
import ru.mibetec.model.order.local.Order

class DetailRecipientPointFlowPresenter(
    innerRouter: ScreenRouter,
    private val screenFactoryContract: DetailRecipientPointViewContract,
    private val recipientPointsProvider: RecipientPointsRepository,
    private val recipientPointId: Long,
    private val permissionProvider: PermissionProvider
) : BaseMoxyFlowPresenter<FlowMvpView>(innerRouter),
    DetailRecipientPointMapListener,
    DetailRecipientPointLegendHost,
    RecipientPointPhotoHost,
    RetryListener,
    DetailFullscreenCallbacks {

    /**
     * Last error kind shown; it lets the error handler skip replacing the screen with the same
     * error again, and it is cleared when the change stream delivers a point, so a later failure
     * shows its screen again.
     */
    private var currentError: DetailRecipientPointError? = null
    /**
     * Assigned only in onFirstAttachSuccess; Delegates.notNull throws IllegalStateException if
     * this is read before the change stream has delivered a matching point.
     */
    private var currentPoint: RecipientPoint by Delegates.notNull()

    override fun getRecipientPoint(): RecipientPoint = currentPoint

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Only emissions whose id equals recipientPointId get through; an error on this stream
        // goes to the same handler as fetch errors, and the subscription is disposed together with
        // the presenter.
        val disposable = recipientPointsProvider.pointsChanged.filter {
            it.id == recipientPointId
        }.subscribe(
            ::onFirstAttachSuccess,
            ::onFirstAttachError
        )
        disposable.disposeBeforeDestroy()

        fetchRecipientPoint()
    }

    private fun fetchRecipientPoint() {
        // showLoading and hideLoading wrap the request; on success only the screen is built and
        // the loaded point is not stored, because currentPoint is filled from the change stream.
        recipientPointsProvider.loadRecipientPoint(recipientPointId)
            .observeOnMainSingle()
            .withProgressSingleDefaults(viewState::showLoading, viewState::hideLoading)
            .subscribe(::onFetchRecipientPointSuccess, ::onFetchRecipientPointError)
            .disposeBeforeDestroy()
    }

    private fun onFetchRecipientPointSuccess(recipientPoint: RecipientPoint) {
        appendScreen()
    }

    private fun onFetchRecipientPointError(throwable: Throwable) {
        handleRecipientPointLoadError(throwable)
    }

    private fun handleRecipientPointLoadError(throwable: Throwable) {
        // Example: an ApiException whose apiErrors contain an entry of type NO_CONNECTION gives
        // NO_INTERNET; any other ApiException, or any other throwable (the safe cast yields null),
        // gives SOMETHING_WENT_WRONG.
        val errorCode = (throwable as? ApiException)?.apiErrors
            ?.firstOrNull { it.apiErrorType == ApiErrorType.NO_CONNECTION }

        val error = if (errorCode != null) {
            DetailRecipientPointError.NO_INTERNET
        } else {
            DetailRecipientPointError.SOMETHING_WENT_WRONG
        }

        // Repeated failures of the same kind, such as two NO_INTERNET errors in a row, do not
        // replace the error screen again.
        if (error != currentError) {
            currentError = error
            innerRouter.replaceScreen(
                screenFactoryContract.provideRecipientPointError(error)
            )
        }
    }

    @SuppressLint("CheckResult")
    fun forceUpdateRecipientPoint() {
        // Reloads without showing progress; the loaded value is dropped and only failures are
        // acted on, through the shared error handler.
        recipientPointsProvider.loadRecipientPoint(recipientPointId)
            .observeOnMainSingle()
            .subscribe(::ignoreForceUpdateResult, ::onForceUpdateError)
    }

    // Success needs no handling here
    private fun ignoreForceUpdateResult(recipientPoint: RecipientPoint) {
    }

    private fun onForceUpdateError(throwable: Throwable) {
        handleRecipientPointLoadError(throwable)
    }

    private fun onFirstAttachSuccess(recipientPoint: RecipientPoint) {
        currentError = null
        currentPoint = recipientPoint
    }

    private fun onFirstAttachError(throwable: Throwable) {
        handleRecipientPointLoadError(throwable)
    }

    /**
     * Back from the map resets the inner router to its root screen, while back from the fullscreen
     * detail only goes back one screen.
     */
    override fun onMapBackPressed() {
        innerRouter.resetToRoot()
    }

    override fun openImage(imageUrl: String) {
        viewState.openImage(imageUrl)
    }

    override fun openLegend() {
        innerRouter.forward(TrivialFlowProvider())
    }

    private fun appendScreen() {
        // COMPLETED and CANCELED points get the photo-only screen; every other status gets the
        // screen that also has a map.
        when (recipientPoint.status) {
            Order.Status.COMPLETED,
            Order.Status.CANCELED -> {
                innerRouter.replaceScreen(
                    screenFactoryContract.provideRecipientPointPhoto()
                )
            }
            else -> {
                innerRouter.replaceScreen(
                    screenFactoryContract.provideRecipientPointPhotoWithMap()
                )
            }
        }

        // Runs after every successful fetch, retries included.
        checkNotificationsPermission()
    }

    private fun checkNotificationsPermission() {
        // The dialog opens only when the permission is missing and the provider reports that it
        // has not yet been shown for DETAILS_ORDERS_FRAGMENT.
        if (permissionProvider.isPermissionGranted()) return

        if (!permissionProvider.wasDialogShown(CallerType.DETAILS_ORDERS_FRAGMENT)) {
            viewState.showNotificationPermissionDialog()
        }
    }

    /**
     * Retry repeats the full fetch with progress; on success appendScreen replaces the error
     * screen.
     */
    override fun onRetryPressed() {
        fetchRecipientPoint()
    }

    override fun onDetailFullscreenBackPressed() {
        innerRouter.goBack()
    }

    override fun showErrorMessage(message: String) {
        viewState.showErrorMessage(message)
    }

    override fun showSuccessMessage(message: String) {
        viewState.showSuccessMessage(message)
    }
}
