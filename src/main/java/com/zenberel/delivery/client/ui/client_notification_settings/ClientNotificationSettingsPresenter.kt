/*
 * Controls the sender name that recipients see. It also decides the switch and title shown for it.
 * On first attach it sets the static texts and then follows the current user's sender name,
 * storing each value in currentWhitelabel and redrawing through refreshView. A blank name means
 * the switch is off with a fee offer, and a present name means the switch is on with an edit link.
 * Switch changes either open the signature editor or send editProfile. Progress is shown during
 * the request, and the companion callbacks report errors and redraw.
 */
package com.zenberel.delivery.client.ui.client_notification_settings

import app.analytics.Analytics
import app.api.error.ApiErrorTypeResolver
import appconfig.AppConfigProvider
import com.zenberel.delivery.client.R
import app.analytics3.UserPropertyItem
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import network.whitelabel.ChangeWhitelabelResponse
import app.localization.Strings
import money.format.MoneyFormatter
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.mvp.BaseMvpPresenter
import ru.mibetec.base.utils.ValueHolder
import ru.mibetec.base.utils.observeOnMainObservable
import ru.mibetec.base.utils.observeOnMainSingle
import ru.mibetec.client.ui.white_label.SignatureEvent
import app.alvovik.WhiteLabelProvider
import app.alvovik.AlvoVikService as WhiteLabelProviderImpl

class ClientNotificationSettingsPresenter(
    private val whitelabelProvider: WhiteLabelProvider,
    private val appConfigProvider: AppConfigProvider,
    private val resourcesWrapper: Strings,
    private val currencyFormatUtils: MoneyFormatter
) : BaseMvpPresenter<NotificationSettingsView>() {

    /**
     * This holds the latest name from the user stream. Null and blank both count as no name.
     */
    private var currentWhitelabel: String? = null
    fun onBackButtonClick() {
        viewState.showLoading()
    }

    fun onEditWhiteLabelClicked() {
        viewState.showMessage(currentWhitelabel)
    }

    override fun onFirstViewAttach() {
        viewState.showError(resourcesWrapper.getString(R.string.profile_whitelabel_subtitle))
        viewState.showDescription(
            resourcesWrapper.getString(R.string.profile_whitelabel_description)
        )

        // Starts with the current user's whitelabel and follows user updates while subscribed
        val provider = whitelabelProvider as WhiteLabelProviderImpl
        // The subject is seeded before subscribing, so the subscriber gets the current name at
        // once and then any later changes.
        val subject = BehaviorSubject.create<ValueHolder<String?>>()
        var userSubscription: Disposable? = null
        // This requires a current user, because !! throws when getUser returns null.
        val user = provider.userProvider.getUser()!!
        // ValueHolder wraps the nullable name because RxJava 2 does not accept null in onNext.
        subject.onNext(ValueHolder(user.senderNameForRecipients))
        disposeOnDestroy(subject
            .doOnSubscribe {
                // The user-change subscription opens only when the subject is subscribed, and
                // doFinally disposes it when that subscription ends.
                userSubscription = provider.userProvider.observeUserChanges()
                    .subscribe { subject.onNext(ValueHolder(it.value?.senderNameForRecipients)) }
            }
            .doFinally { userSubscription?.dispose() }
            .observeOnMainObservable()
            .subscribe {
                onFirstViewAttachResult(this, it)
            })
    }

    /**
     * The event itself is not read. The screen is redrawn from currentWhitelabel and the editor
     * panel is collapsed.
     */
    fun onWhiteLabelResult(result: SignatureEvent) {
        refreshView()
        viewState.hideProgress()
    }

    fun onWhitelabelSwitchChanged(checked: Boolean) {
        // Example: the name is null and the switch is turned on, so the editor opens and no
        // request is sent. A later refreshView turns the switch off again if the name is still
        // blank.
        if (currentWhitelabel.isNullOrBlank() && checked) {
            viewState.showMessage(currentWhitelabel)
            return
        } else {
            // Every other case, including turning the switch off, sends editProfile with an empty
            // string argument.
            val single = whitelabelProvider.editProfile("")
            disposeOnDestroy(single
                .observeOnMainSingle()
                .doOnSubscribe { viewState.showEmptyState() }
                .doFinally {
                    viewState.showSaveSuccess()
                }.subscribe({
                    onWhitelabelSwitchChangedResult(this, it)
                }, {
                    onWhitelabelSwitchChangedError(this, it)
                }
                ))

        }
    }

    fun whiteLabelDialogDismissed() {
        refreshView()
    }

    private fun refreshView() {
        // A local val lets the else branch smart-cast the name to non-null String.
        val currentWhitelabel = currentWhitelabel
        if (currentWhitelabel.isNullOrBlank()) {
            viewState.apply {
                setPushEnabled(false)
                showTitle(
                    resourcesWrapper.formatString(
                        R.string.profile_whitelabel_add_title,
                        mapOf("sms_fee" to currencyFormatUtils.formatMoney(appConfigProvider.getAppServerConfig().currentTariff.namedRecipientSmsNotificationFee))
                    )
                )
            }
        } else {
            viewState.apply {
                setPushEnabled(true)
                showTitle(
                    resourcesWrapper.formatString(
                        R.string.profile_whitelabel_actual_title,
                        mapOf("sender_name_for_recipients" to currentWhitelabel)
                    )
                )
                // This must come after showTitle, because the view appends the subtitle to the
                // title text.
                showSubtitle(resourcesWrapper.getString(R.string.profile_whitelabel_subtitle_safety))
            }
        }
    }

    // The whitelabel callbacks, static as NotificationSettingsCallback calls them.
    companion object {
        /**
         * This shows the same progress state as the doOnSubscribe in onWhitelabelSwitchChanged.
         */
        @JvmStatic
        fun onWhitelabelSwitchChangedSubscribe(presenter: ClientNotificationSettingsPresenter, disposable: Disposable): Any =
            presenter.viewState.showEmptyState()

        @JvmStatic
        fun onWhitelabelSwitchChangedResult(presenter: ClientNotificationSettingsPresenter, response: ChangeWhitelabelResponse): Any =
            with(presenter) {
                response.let {
                    // On success only a user property is recorded, and the view is not redrawn
                    // here.
                    if (it.isSuccessful) {
                        Analytics.trackUserProperty(
                            UserPropertyItem(12, "settings_whiteLabel", "disabled", null)
                        )
                    } else {
                        val fieldErrors =
                            it.whitelabelErrors.map { resourcesWrapper.getParameterErrorMessage(it as String) }

                        val genericErrors =
                            it.genericErrors.filter { ApiErrorTypeResolver.fromRawCode(it as String) != ApiErrorType.INVALID_PARAMETERS }
                                .map { resourcesWrapper.getErrorMessage(it as String) }

                        val errors = listOf(fieldErrors, genericErrors).flatten()

                        viewState.showSettingTitle(errors.joinToString())

                        // The redraw returns the switch to the state that matches
                        // currentWhitelabel after the failed request.
                        refreshView()
                    }
                }
            }

        @JvmStatic
        fun onWhitelabelSwitchChangedError(presenter: ClientNotificationSettingsPresenter, error: Throwable): Any =
            with(presenter) {
                error.let {
                    viewState.showSettingTitle(
                        resourcesWrapper.getErrorMessage(
                            (((it as? ApiException)?.apiErrors?.singleOrNull()?.apiErrorType
                                ?: ApiErrorType.UNEXPECTED_ERROR)).name
                        )
                    )
                    refreshView()
                }
            }

        @JvmStatic
        fun onFirstViewAttachResult(presenter: ClientNotificationSettingsPresenter, holder: ValueHolder<String?>): Any =
            with(presenter) {
                holder.let {
                    // Each value emitted by the user stream replaces the stored name and redraws
                    // the screen.
                    currentWhitelabel = it.value
                    refreshView()
                }
            }
    }
}
