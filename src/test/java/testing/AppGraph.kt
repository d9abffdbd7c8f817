package testing

import android.content.ContextWrapper
import app.core.context.ToolbarActivity
import app.injection.AppComponent
import app.startup.CountrySelection
import build.BuildParameters
import com.zenberel.delivery.client.App
import org.robolectric.RuntimeEnvironment
import ru.mibetec.base.model.country.Country

/**
 * App's own component, built as App.createInjector builds it, for an App on the test's context with the build
 * values App.attachBaseContext sets (each is set once, so those an earlier test set stay); the country selection
 * is made first, as App's injection makes it, with Russia chosen.
 */
fun appComponent(): AppComponent {
    val app = App()
    ContextWrapper::class.java.getDeclaredField("mBase").apply { isAccessible = true }
        .set(app, RuntimeEnvironment.getApplication().baseContext)
    with(BuildParameters) {
        listOf({ isTestBuild = false }, { isStagingBuild = false }, { isQaBuild = false }, { version = 2370 },
            { versionName = "1.115.1" }, { language = "ru" }, { country = "RU" }, { apiVersion = "2.146" }).forEach { runCatching(it) }
    }
    App.instance = app
    return app.createInjector().apply { (regionProvider.get() as CountrySelection).selectedCountry = Country.RU }
}

/** A screen host whose screens App's component injects, as MainActivity's are. */
class ComponentHostActivity : ToolbarActivity() {
    val component = appComponent()

    init {
        injectAsApp(component.createViewInjectorMap())
    }
}
