/*
 * Maps a switch number fixed at construction to one of four factory kinds and a selector, and
 * builds that factory with component.self each time get() runs. The constructor stores the number
 * and the component, and get() only reads them, so one instance keeps producing the same kind of
 * factory with the same selector. Negative numbers and anything above 28 fall to the default
 * branch, which builds FragmentInjectorProvider 19. For example, switchId 8 gives InjectorFactory2
 * with selector 16.
 */
package app.injection;

import dagger.internal.Provider;
import injection.SwitchingInjectorFactory;

/**
 * This class follows the same pattern as OrderDetailsInjectorProviders. switchId picks one of thirty branches,
 * 0 to 28 plus the default, and each call to get() builds a new object.
 */
public final class LoginAndOrdersInjectorProviders implements Provider
{
    /**
     * Read only in get(). It cannot change after construction, so it fixes which branch this
     * provider uses for its whole life.
     */
    public final int switchId;
    public final AppComponent component;

    public LoginAndOrdersInjectorProviders(AppComponent component, int switchId)
    {
        this.switchId = switchId;
        this.component = component;
    }

    @Override
    public final Object get()
    {
        switch (switchId) {
            case 0:
                // Across the six InjectorProviders classes, each pair of factory kind and selector
                // is built by exactly one branch. FragmentInjectorProvider,
                // SwitchingInjectorFactory, InjectorFactory2, FragmentInjectorFactory and
                // FragmentComponentFactory each cover 0 to 29, and OtherInjectorFactory covers 0
                // to 21. Changing a selector here to another value in those ranges therefore
                // duplicates one built elsewhere.
                return new SwitchingInjectorFactory(component.self, 12);
            case 1:
                return new SwitchingInjectorFactory(component.self, 3);
            case 2:
                // A selector number is meaningful only together with its class.
                // FragmentInjectorProvider 27 here and SwitchingInjectorFactory 27 in SplashAndTopUpInjectorProviders
                // are different choices.
                return new FragmentInjectorProvider(component.self, 27);
            case 3:
                return new SwitchingInjectorFactory(component.self, 2);
            case 4:
                return new SwitchingInjectorFactory(component.self, 18);
            case 5:
                return new SwitchingInjectorFactory(component.self, 19);
            case 6:
                return new SwitchingInjectorFactory(component.self, 20);
            case 7:
                return new SwitchingInjectorFactory(component.self, 21);
            case 8:
                return new InjectorFactory2(component.self, 16);
            case 9:
                return new FragmentInjectorProvider(component.self, 29);
            case 10:
                return new InjectorFactory2(component.self, 21);
            case 11:
                return new SwitchingInjectorFactory(component.self, 26);
            case 12:
                return new SwitchingInjectorFactory(component.self, 8);
            case 13:
                return new InjectorFactory2(component.self, 25);
            case 14:
                return new SwitchingInjectorFactory(component.self, 17);
            case 15:
                return new SwitchingInjectorFactory(component.self, 23);
            case 16:
                return new SwitchingInjectorFactory(component.self, 29);
            case 17:
                return new FragmentInjectorProvider(component.self, 0);
            case 18:
                return new FragmentInjectorProvider(component.self, 1);
            case 19:
                return new FragmentInjectorProvider(component.self, 3);
            case 20:
                return new FragmentInjectorProvider(component.self, 5);
            case 21:
                return new FragmentInjectorProvider(component.self, 8);
            case 22:
                return new FragmentInjectorProvider(component.self, 13);
            case 23:
                return new FragmentInjectorProvider(component.self, 14);
            case 24:
                // One of only two OtherInjectorFactory branches in this class; the other, case 28,
                // uses selector 10.
                return new OtherInjectorFactory(component.self, 17);
            case 25:
                return new FragmentInjectorProvider(component.self, 15);
            case 26:
                return new FragmentInjectorProvider(component.self, 10);
            case 27:
                return new InjectorFactory2(component.self, 10);
            case 28:
                return new OtherInjectorFactory(component.self, 10);
            default:
                return new FragmentInjectorProvider(component.self, 19);
        }
    }
}
