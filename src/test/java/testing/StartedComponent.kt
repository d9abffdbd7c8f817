package testing

import app.injection.AppComponent
import app.injection.SplashAndTopUpInjectorProviders
import com.zenberel.delivery.client.App
import org.robolectric.util.ReflectionHelpers
import ru.mibetec.ui.chat.helpdesk.HelpDeskEddyActivity

/** The component that injects the started App's screens, for a screen that no injector of the app's hands its presenter. */
val App.component: AppComponent
    get() = (ReflectionHelpers.getField<Map<String, Any>>(androidInjector, "injectorFactories")
        [HelpDeskEddyActivity::class.java.name] as SplashAndTopUpInjectorProviders).component
