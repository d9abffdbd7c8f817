/*
 * Resolves a switch number stored at construction into a newly built factory, passing
 * component.self and a selector to one of five factory kinds. get() reads switchId and component
 * on every call and stores nothing. Thirteen of the thirty branches build OtherInjectorFactory.
 * That is most of the twenty-two OtherInjectorFactory selectors, 0 to 21, built across the six
 * InjectorProviders classes.
 */
package app.injection;

import dagger.internal.Provider;
import injection.SwitchingInjectorFactory;

public final class SplashAndTopUpInjectorProviders implements Provider
{
    /**
     * Read only inside get() to choose a branch, and fixed for the life of the instance.
     */
    public final int switchId;
    public final AppComponent component;

    public SplashAndTopUpInjectorProviders(AppComponent component, int switchId)
    {
        this.switchId = switchId;
        this.component = component;
    }

    @Override
    public final Object get()
    {
        // Ints outside 0 to 28 take the default, InjectorFactory2 4. For instance, switchId 27
        // builds InjectorFactory2 0 and switchId 22 builds InjectorFactory2 11.
        switch (switchId) {
            case 0:
                return new FragmentInjectorProvider(component.self, 20);
            case 1:
                return new FragmentInjectorProvider(component.self, 24);
            case 2:
                return new InjectorFactory2(component.self, 3);
            case 3:
                return new InjectorFactory2(component.self, 9);
            case 4:
                return new InjectorFactory2(component.self, 22);
            case 5:
                return new OtherInjectorFactory(component.self, 18);
            case 6:
                return new FragmentInjectorFactory(component.self, 16);
            case 7:
                // One of two SwitchingInjectorFactory branches here; the other, case 24, uses
                // selector 13.
                return new SwitchingInjectorFactory(component.self, 27);
            case 8:
                return new OtherInjectorFactory(component.self, 21);
            case 9:
                return new InjectorFactory2(component.self, 27);
            case 10:
                return new InjectorFactory2(component.self, 28);
            case 11:
                return new OtherInjectorFactory(component.self, 5);
            case 12:
                return new OtherInjectorFactory(component.self, 3);
            case 13:
                return new OtherInjectorFactory(component.self, 6);
            case 14:
                return new OtherInjectorFactory(component.self, 7);
            case 15:
                return new FragmentInjectorFactory(component.self, 4);
            case 16:
                return new FragmentInjectorProvider(component.self, 4);
            case 17:
                return new OtherInjectorFactory(component.self, 8);
            case 18:
                return new OtherInjectorFactory(component.self, 14);
            case 19:
                return new OtherInjectorFactory(component.self, 20);
            case 20:
                return new OtherInjectorFactory(component.self, 19);
            case 21:
                return new OtherInjectorFactory(component.self, 15);
            case 22:
                return new InjectorFactory2(component.self, 11);
            case 23:
                return new OtherInjectorFactory(component.self, 4);
            case 24:
                return new SwitchingInjectorFactory(component.self, 13);
            case 25:
                return new InjectorFactory2(component.self, 18);
            case 26:
                // OtherInjectorFactory 0 here and InjectorFactory2 0 in the next case are the
                // lowest selectors of their kinds, and no other provider class builds either one.
                return new OtherInjectorFactory(component.self, 0);
            case 27:
                return new InjectorFactory2(component.self, 0);
            case 28:
                return new FragmentInjectorProvider(component.self, 21);
            default:
                return new InjectorFactory2(component.self, 4);
        }
    }
}
