/*
 * Builds a new factory object from component.self and a selector, picked by a switch number that
 * the constructor stores. Unlike the thirty-branch InjectorProviders classes, this one has only
 * twenty-two branches, cases 0 to 20 plus the default. As a result, any switchId of 21 or more, or
 * below zero, builds FragmentComponentFactory 26.
 */
package app.injection;

import dagger.internal.Provider;
import injection.SwitchingInjectorFactory;

public final class SurveyAndPermissionInjectorProviders implements Provider
{
    public final int switchId;
    public final AppComponent component;

    public SurveyAndPermissionInjectorProviders(AppComponent component, int switchId)
    {
        this.switchId = switchId;
        this.component = component;
    }

    @Override
    public final Object get()
    {
        // For example, switchId 1 builds FragmentComponentFactory 2 and switchId 10 builds
        // SwitchingInjectorFactory 22. No branch reuses a pair of kind and selector that another
        // provider class builds.
        switch (switchId) {
            case 0:
                return new OtherInjectorFactory(component.self, 13);
            case 1:
                return new FragmentComponentFactory(component.self, 2);
            case 2:
                return new FragmentComponentFactory(component.self, 15);
            case 3:
                return new FragmentComponentFactory(component.self, 17);
            case 4:
                // Six branches here build FragmentInjectorProvider, with selectors 6, 7, 22, 23, 2
                // and 12.
                return new FragmentInjectorProvider(component.self, 6);
            case 5:
                return new FragmentInjectorFactory(component.self, 28);
            case 6:
                return new InjectorFactory2(component.self, 6);
            case 7:
                return new InjectorFactory2(component.self, 13);
            case 8:
                return new InjectorFactory2(component.self, 24);
            case 9:
                return new InjectorFactory2(component.self, 23);
            case 10:
                return new SwitchingInjectorFactory(component.self, 22);
            case 11:
                return new FragmentInjectorFactory(component.self, 20);
            case 12:
                return new FragmentInjectorFactory(component.self, 21);
            case 13:
                return new FragmentInjectorProvider(component.self, 7);
            case 14:
                return new FragmentInjectorProvider(component.self, 22);
            case 15:
                return new FragmentInjectorProvider(component.self, 23);
            case 16:
                return new SwitchingInjectorFactory(component.self, 16);
            case 17:
                return new FragmentInjectorProvider(component.self, 2);
            case 18:
                return new InjectorFactory2(component.self, 26);
            case 19:
                return new FragmentInjectorProvider(component.self, 12);
            case 20:
                // Selectors 13 and 9 are the only OtherInjectorFactory selectors in this class.
                return new OtherInjectorFactory(component.self, 9);
            default:
                return new FragmentComponentFactory(component.self, 26);
        }
    }
}
