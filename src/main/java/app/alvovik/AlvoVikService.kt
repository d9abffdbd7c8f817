package app.alvovik

import auth.AuthProvider
import app.editparams.WhiteLabelEditParams
import authrequest.ProfileUpdateParams
import app.scheduling.AppSchedulers
import io.reactivex.Single
import appconfig.ConfigDbFunction
import network.whitelabel.ChangeWhitelabelResponse
import org.joda.time.Days
import ru.mibetec.client.model.auth.local.User

class AlvoVikService(
    private val authProvider: AuthProvider,
    override val alvoVikControl: AlvoVikControl
) : WhiteLabelProvider {

    /**
     * With a user already present the check happens now; otherwise only the first non-null user
     * from the user changes is checked, and errors from that stream are ignored.
     */
    init {
        val user = authProvider.getUser()
        if (user != null) {
            // Having a sender name stamps the shown date, which holds off the promotion for the
            // next 30 days.
            if (user.senderNameForRecipients != null) {
                alvoVikControl.recordShown()
            }
        } else {
            authProvider.observeUserChanges()
                .filter { it.value != null }
                .firstElement()
                .map { it.value!! }
                .subscribe(
                    { onUserUpdated(it) },
                    { }
                )
        }
    }

    /** Whose sender name this service reads and edits. */
    val userProvider: AuthProvider get() = authProvider

    override fun editProfile(senderName: String): Single<ChangeWhitelabelResponse> {
        val params = WhiteLabelEditParams(senderName)
        // Throws IllegalArgumentException with no signed-in user, before any request is made.
        requireNotNull(authProvider.getUser())
        return authProvider.getApi().editProfile(ProfileUpdateParams(params.senderNameForRecipients))
            .flatMap {
                authProvider.refreshUser()
            }.map { ConfigDbFunction(24).invoke(it) as ChangeWhitelabelResponse }
            // Parameter and API errors become a failed response; other errors stay errors.
            .onErrorResumeNext { e: Throwable ->
                @Suppress("UNCHECKED_CAST")
                ConfigDbFunction(25).invoke(e) as Single<ChangeWhitelabelResponse>
            }
            .subscribeOn(AppSchedulers.fixedThreadPoolScheduler)
    }

    override fun shouldShowPromotion(): Boolean {
        if (authProvider.getUser() != null) {
            val senderName = authProvider.getUser()?.senderNameForRecipients
            if (senderName.isNullOrBlank()) {
                // Fails with ClassCastException unless the control is a
                // AlvoVikTracker.
                val tracker = alvoVikControl as AlvoVikTracker
                // E.g. a date 29 whole days back gives 29 and no promotion; 30 days back
                // qualifies.
                val shownDate = tracker.alvoVikShownDate
                // Shown again at most once every 30 days, if remote config allows it.
                if ((shownDate == null || Days.daysBetween(shownDate, tracker.clock.now2()).days >= 30) &&
                    tracker.firebaseConfigProvider.shouldShowAlvoVik
                ) {
                    return true
                }
            }
        }
        return false
    }

    private fun onUserUpdated(user: User?) {
        if (user?.senderNameForRecipients != null) {
            alvoVikControl.recordShown()
        }
    }
}
