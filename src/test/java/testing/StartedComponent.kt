package testing

import app.injection.AppComponent
import app.injection.SplashAndTopUpInjectorProviders
import app.survey.SurveyRepository
import com.zenberel.delivery.client.App
import org.robolectric.util.ReflectionHelpers
import ru.mibetec.ui.chat.helpdesk.HelpDeskEddyActivity

/** The component that injects the started App's screens, for a screen that no injector of the app's hands its presenter. */
val App.component: AppComponent
    get() = (ReflectionHelpers.getField<Map<String, Any>>(androidInjector, "injectorFactories")
        [HelpDeskEddyActivity::class.java.name] as SplashAndTopUpInjectorProviders).component

/**
 * A guest's main screen, whose server shows the survey but refuses its answers (nobody is signed in), its translations
 * naming the error; App's component's survey repository, which the survey screens use.
 */
fun AppStart.guestSurveys(): SurveyRepository {
    backend.accounts.putTranslation("not_logged_in", "Sign in to send your answers")
    chooseRegion()
    launchMain()
    return app.component.aboutAccountProvider.get() as SurveyRepository
}
