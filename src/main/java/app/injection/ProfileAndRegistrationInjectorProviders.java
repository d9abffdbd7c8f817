/*
 * Builds one of six factory kinds, chosen by the switch number stored at construction, and passes
 * each one component.self together with a fixed selector. Each get() call constructs a new
 * factory, and nothing is stored between calls. Numbers 0 to 28 reach their own case. Every other
 * int, including negative ones, lands on the default, InjectorFactory2 19. InjectorFactory2 is the
 * most common kind here, with eight of the thirty branches.
 */
package app.injection;

import dagger.internal.Provider;
import injection.SwitchingInjectorFactory;

public final class ProfileAndRegistrationInjectorProviders implements Provider
{
    /**
     * Set once by the constructor and only read by get(). For example, a value of 12 makes every
     * get() return a new FragmentInjectorFactory with selector 15.
     */
    public final int switchId;
    public final AppComponent component;

    public ProfileAndRegistrationInjectorProviders(AppComponent component, int switchId)
    {
        this.switchId = switchId;
        this.component = component;
    }

    @Override
    public final Object get()
    {
        switch (switchId) {
            case 0:
                return new InjectorFactory2(component.self, 5);
            case 1:
                return new OtherInjectorFactory(component.self, 11);
            case 2:
                return new OtherInjectorFactory(component.self, 2);
            case 3:
                return new InjectorFactory2(component.self, 17);
            case 4:
                return new InjectorFactory2(component.self, 12);
            case 5:
                // This class has six SwitchingInjectorFactory selectors: 9, 10, 14, 15, 25 and 28.
                // None of them appears in another InjectorProviders class.
                return new SwitchingInjectorFactory(component.self, 14);
            case 6:
                return new FragmentInjectorProvider(component.self, 26);
            case 7:
                return new FragmentInjectorProvider(component.self, 28);
            case 8:
                return new FragmentInjectorProvider(component.self, 25);
            case 9:
                return new SwitchingInjectorFactory(component.self, 25);
            case 10:
                return new FragmentInjectorProvider(component.self, 18);
            case 11:
                return new InjectorFactory2(component.self, 14);
            case 12:
                return new FragmentInjectorFactory(component.self, 15);
            case 13:
                return new InjectorFactory2(component.self, 20);
            case 14:
                // OtherInjectorFactory appears three times here, with selectors 11, 2 and 16.
                return new OtherInjectorFactory(component.self, 16);
            case 15:
                return new SwitchingInjectorFactory(component.self, 9);
            case 16:
                // Only two FragmentComponentFactory selectors, 22 and 23, are built in this class.
                // Most of the others come from OrderDetailsInjectorProviders and ZenreRixInjectorProviders.
                return new FragmentComponentFactory(component.self, 22);
            case 17:
                return new InjectorFactory2(component.self, 8);
            case 18:
                return new FragmentInjectorProvider(component.self, 9);
            case 19:
                return new InjectorFactory2(component.self, 1);
            case 20:
                // FragmentInjectorFactory 0 and 1 sit at adjacent cases 20 and 21. The six
                // FragmentInjectorFactory selectors in this class are 0, 1, 6, 15, 17 and 18.
                return new FragmentInjectorFactory(component.self, 0);
            case 21:
                return new FragmentInjectorFactory(component.self, 1);
            case 22:
                return new SwitchingInjectorFactory(component.self, 28);
            case 23:
                return new FragmentInjectorFactory(component.self, 17);
            case 24:
                return new FragmentInjectorFactory(component.self, 6);
            case 25:
                return new FragmentInjectorFactory(component.self, 18);
            case 26:
                return new SwitchingInjectorFactory(component.self, 10);
            case 27:
                return new FragmentComponentFactory(component.self, 23);
            case 28:
                return new SwitchingInjectorFactory(component.self, 15);
            default:
                return new InjectorFactory2(component.self, 19);
        }
    }
}
