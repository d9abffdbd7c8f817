/*
 * Prepares one of four splash activities: inject casts the object per caseIndex, assigns the
 * component's view injector map and the shared SplashPresenterFactory as the presenter provider,
 * then calls createChatWrapper on the component and ignores its result. All four constructors
 * build the factory from identical arguments, so only the target type changes between them. The
 * primitive type of the trailing parameter, or its absence, is what picks the overload.
 */
package app.injection;

import dagger.android.AndroidInjector;

import app.map.OsmTileProvider;
import com.zenberel.delivery.client.ui.splash.SplashActivity;
import com.zenberel.delivery.client.ui.splash.SplashPresenterFactory;
import com.zenberel.delivery.client.ui.splash.custom.CerebralPalsySplashActivity;
import com.zenberel.delivery.client.ui.splash.custom.NewYearSplashActivity;
import com.zenberel.delivery.client.ui.splash.custom.WomenDaySplashActivity;

/**
 * One injector class serves four splash activity types. The constructor overload fixes caseIndex,
 * and caseIndex picks the type that inject casts to. The object passed in must be of that
 * type, or the cast throws ClassCastException.
 */
public final class SplashActivityMembersInjector implements MembersInjector {

    /**
     * 0 is CerebralPalsySplashActivity, 1 NewYearSplashActivity, 2 SplashActivity, and any other
     * value, including the 3 set for women's day, reaches the default branch.
     */
    public final int caseIndex;
    public final AppComponent component;
    /**
     * Created once per injector and handed to every activity this injector processes; it is stored
     * as a SplashPresenterFactory and cast to javax.inject.Provider on each assignment.
     */
    public final SplashPresenterFactory splashHelper;

    @Override // AndroidInjector
    public final void inject(Object obj) {
        switch (this.caseIndex) {
            case 0:
                CerebralPalsySplashActivity cerebralPalsySplashActivity = (CerebralPalsySplashActivity) obj;
                cerebralPalsySplashActivity.component = this.component.createViewInjectorMap();
                // If SplashPresenterFactory does not implement javax.inject.Provider, this cast
                // throws ClassCastException at injection time.
                cerebralPalsySplashActivity.presenterProvider = (javax.inject.Provider) this.splashHelper;
                // The return value is discarded; the same call follows the two field assignments
                // in every branch.
                this.component.createChatWrapper();
                break;
            case 1:
                NewYearSplashActivity newYearSplashActivity = (NewYearSplashActivity) obj;
                newYearSplashActivity.component = this.component.createViewInjectorMap();
                newYearSplashActivity.presenterProvider = (javax.inject.Provider) this.splashHelper;
                this.component.createChatWrapper();
                break;
            case 2:
                SplashActivity splashActivity = (SplashActivity) obj;
                splashActivity.component = this.component.createViewInjectorMap();
                splashActivity.presenterProvider = (javax.inject.Provider) this.splashHelper;
                this.component.createChatWrapper();
                break;
            default:
                WomenDaySplashActivity womenDaySplashActivity = (WomenDaySplashActivity) obj;
                womenDaySplashActivity.component = this.component.createViewInjectorMap();
                womenDaySplashActivity.presenterProvider = (javax.inject.Provider) this.splashHelper;
                this.component.createChatWrapper();
                break;
        }
    }

    /**
     * The overload with no trailing parameter sets caseIndex 0, for CerebralPalsySplashActivity.
     */
    public SplashActivityMembersInjector(AppComponent appComponent, OsmTileProvider osmTileProvider) {
        this.caseIndex = 0;
        this.component = appComponent;
        // Arguments here are identical to those in the three other constructors, including the
        // trailing 0.
        this.splashHelper = new SplashPresenterFactory(osmTileProvider, appComponent.profileProvider, appComponent.startupProvider, 0);
    }

    // The unused trailing parameter only selects the overload for WomenDaySplashActivity
    public SplashActivityMembersInjector(AppComponent appComponent, OsmTileProvider osmTileProvider, int discriminator) {
        this.caseIndex = 3;
        this.component = appComponent;
        this.splashHelper = new SplashPresenterFactory(osmTileProvider, appComponent.profileProvider, appComponent.startupProvider, 0);
    }

    // The unused trailing parameter only selects the overload for SplashActivity
    public SplashActivityMembersInjector(AppComponent appComponent, OsmTileProvider osmTileProvider, char discriminator) {
        this.caseIndex = 2;
        this.component = appComponent;
        this.splashHelper = new SplashPresenterFactory(osmTileProvider, appComponent.profileProvider, appComponent.startupProvider, 0);
    }

    // The unused trailing parameter only selects the overload for NewYearSplashActivity
    public SplashActivityMembersInjector(AppComponent appComponent, OsmTileProvider osmTileProvider, byte discriminator) {
        this.caseIndex = 1;
        this.component = appComponent;
        this.splashHelper = new SplashPresenterFactory(osmTileProvider, appComponent.profileProvider, appComponent.startupProvider, 0);
    }
}
