/*
 * Drives NewPasswordPromptPresenter with a fake auth provider, view and listener that all append
 * to one event list in call order. submit() types a password, clicks submit and pumps the main
 * looper until the listener reports success or the view shows an error. Each case replaces
 * changeResult before submitting, which makes the server's answer succeed or fail with a chosen
 * ApiException. The presenter is built and attached when the test object is created, so the title
 * event comes before any submit.
 */
package com.zenberel.delivery.client.login_ui.restore.person.password

import android.os.Looper
import app.auth.UserCreatedResponse
import app.auth.session.AuthResult
import app.editparams.EmailEditParams
import app.localization.TranslationStrings
import app.translations.TranslationsProvider
import auth.AuthProvider
import com.google.gson.JsonObject
import io.reactivex.Completable
import io.reactivex.CompletableTransformer
import io.reactivex.Observable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.utils.ValueHolder
import ru.mibetec.client.model.auth.local.User
import ru.mibetec.client.model.auth.remote.AuthApi
import ru.mibetec.client.model.shared.SmsRequestContext
import java.util.Locale

/** Job 9, last step of the password restore: the new password's rules and the server's answers. */
@RunWith(RobolectricTestRunner::class)
class NewPasswordPromptTest {

    /**
     * Shared log of calls from the fakes. submit() clears it first, so only the title set while
     * attaching is visible before the first submit.
     */
    private val events = mutableListOf<String>()
    /**
     * Returned by changePersonPassword. It completes by default, and each test swaps in an error
     * before the submit that should fail.
     */
    private var changeResult: Completable = Completable.complete()

    /**
     * Only changePersonPassword records and returns a settable result. Members that throw
     * error("unused") make the test fail if the presenter ever calls them.
     */
    private val auth = object : AuthProvider {
        override fun changePersonPassword(phoneNumber: String, password: String): Completable {
            events += "change $phoneNumber $password"
            return changeResult
        }
        override fun refreshUser(): Single<ValueHolder<User>> = Single.just(ValueHolder<User>(null))
        override fun hasUser() = false
        override val shouldGreetUser = false
        override fun isAuthorized() = false
        override fun observeAuthorization(): Observable<Boolean> = Observable.never()
        override fun getUser(): User? = null
        override fun observeUserChanges(): Observable<ValueHolder<User>> = Observable.never()
        override val userStates: Observable<ValueHolder<User>> = Observable.never()
        override fun confirmPhoneNumber(phoneNumber: String, code: String): Completable = error("unused")
        override fun validateRegistration(phoneNumber: String?, password: String?, name: String?): Completable = error("unused")
        override fun authenticateWithUrl(url: String): Single<String> = error("unused")
        override fun sendPhoneVerificationCode(phoneNumber: String, context: SmsRequestContext): Completable = error("unused")
        override fun loginPerson(phoneNumber: String, password: String): Completable = error("unused")
        override fun loginStore(email: String, password: String): Completable = error("unused")
        override fun login(response: UserCreatedResponse): Completable = error("unused")
        override fun requestStorePasswordRecovery(email: String): Single<*> = error("unused")
        override fun registerPerson(phoneNumber: String, code: String, password: String, name: String): Single<AuthResult> = error("unused")
        override fun requireUser(): User = error("unused")
        override fun refreshUserSingleTransformer(): CompletableTransformer = error("unused")
        override fun chainLogout(): Completable = error("unused")
        override fun deleteAccount(code: String): Completable = error("unused")
        override suspend fun deleteAccount() = error("unused")
        override suspend fun updatePersonalData(name: String?, middlename: String?, surname: String?, email: String?): User = error("unused")
        override fun editProfile(params: EmailEditParams): Single<User> = error("unused")
        override fun getApi(): AuthApi = error("unused")
    }

    /**
     * Records only visibility, title, submit state and error messages. Loading and input-error
     * calls are dropped, so they never appear in the expected lists.
     */
    private val view = object : NewPasswordPromptView {
        override fun setPasswordVisibility(visibility: Boolean) { events += "visible $visibility" }
        override fun setTitle(title: String) { events += "title $title" }
        override fun showLoading() {}
        override fun showInputError(errorMessage: String) {}
        override fun setSubtitle(subtitle: String) {}
        override fun hideLoading() {}
        override fun setSubmitActive() { events += "active" }
        override fun setSubmitInactive() { events += "inactive" }
        override fun showErrorMessage(errorMessage: String) { events += "error $errorMessage" }
        override fun hideInputError() {}
    }

    /**
     * The phone number given here is the one that shows up in the "change" event.
     */
    private val presenter = NewPasswordPromptPresenter(
        auth, "79001234567",
        TranslationStrings(object : TranslationsProvider {
            override fun getTranslations() = emptyList<ru.mibetec.base.translations.local.Translation>()
            // update never emits, so no translations are loaded while the test runs.
            override fun update(): Single<*> = Single.never<Any>()
        }, RuntimeEnvironment.getApplication(), Locale.ENGLISH),
        object : NewPasswordPromptListener {
            // "set" is one of the two events that end submit()'s wait.
            override fun onPasswordSet() { events += "set" }
            override fun onPasswordBackPress() { events += "back" }
        },
    ).also { it.attachView(view) }

    /**
     * Clears the log, feeds [text] and clicks. It then runs up to 100 rounds that each idle the
     * main looper and sleep 20 ms, about 2 s in total, which gives work started on other threads
     * time to post back. It returns the events early once "set" or an "error" event appears, and
     * otherwise returns whatever was recorded.
     */
    private fun submit(text: String): List<String> {
        events.clear()
        presenter.passwordTextChanged(text)
        presenter.submitClick()
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (events.any { it == "set" || it.startsWith("error") }) return events.toList()
            Thread.sleep(20)
        }
        return events.toList()
    }

    @Test
    fun blankPasswordIsNeverSentAndATrimmedOneIs() {
        assertEquals("title New password", events.first())
        // Whitespace alone yields two "inactive" events and no "change" call, so a blank password
        // is never sent.
        assertEquals(listOf("inactive", "inactive"), submit("   "))
        // "  secret " is sent as "secret", with surrounding spaces trimmed, and the success then
        // reaches the listener as "set".
        assertEquals(listOf("active", "change 79001234567 secret", "set"), submit("  secret "))
    }

    @Test
    fun serverRefusalsShowTheirOwnMessages() {
        // The error body's password field selects the message even though the error type is
        // UNKNOWN_ERROR.
        val reused = JsonObject().apply { addProperty("password", "invalid_password_reused") }
        changeResult = Completable.error(ApiException(setOf(ApiErrorType.UNKNOWN_ERROR), reused, "change"))
        // last() is used because submit state and "change" events come before the error.
        assertEquals("error The new password must differ from the old one", submit("secret").last())

        // With no body, the NOT_REGISTERED type alone selects the message.
        changeResult = Completable.error(ApiException(setOf(ApiErrorType.NOT_REGISTERED), null, "change"))
        assertEquals("error This user is not registered", submit("secret").last())
    }
}
