/*
 * Chooses a factory kind and selector from the switch number fixed at construction and returns a
 * newly built factory that receives component.self. FragmentComponentFactory is the most common
 * kind, with fourteen of the thirty branches, and FragmentInjectorFactory follows with nine. The
 * rest are split among four other kinds. get() keeps no state, so which kind and selector come out
 * depends only on switchId.
 */
package app.injection;

import dagger.internal.Provider;
import injection.SwitchingInjectorFactory;

public final class ZenreRixInjectorProviders implements Provider
{
    /**
     * Fixed by the constructor; get() switches on it on each call.
     */
    public final int switchId;
    public final AppComponent component;

    public ZenreRixInjectorProviders(AppComponent component, int switchId)
    {
        this.switchId = switchId;
        this.component = component;
    }

    @Override
    public final Object get()
    {
        // Values outside 0 to 28 reach the default, FragmentInjectorFactory 25. For example,
        // switchId 22 builds FragmentComponentFactory 0 and switchId 23 builds its selector 1.
        switch (switchId) {
            case 0:
                return new InjectorFactory2(component.self, 15);
            case 1:
                return new OtherInjectorFactory(component.self, 1);
            case 2:
                return new FragmentInjectorProvider(component.self, 16);
            case 3:
                return new FragmentInjectorProvider(component.self, 17);
            case 4:
                return new FragmentInjectorFactory(component.self, 5);
            case 5:
                return new InjectorFactory2(component.self, 29);
            case 6:
                return new FragmentComponentFactory(component.self, 21);
            case 7:
                return new FragmentInjectorFactory(component.self, 22);
            case 8:
                // The class's only SwitchingInjectorFactory branch. No other InjectorProviders
                // class builds its selector, 24.
                return new SwitchingInjectorFactory(component.self, 24);
            case 9:
                return new FragmentInjectorFactory(component.self, 2);
            case 10:
                return new FragmentComponentFactory(component.self, 11);
            case 11:
                return new FragmentComponentFactory(component.self, 18);
            case 12:
                return new FragmentComponentFactory(component.self, 19);
            case 13:
                return new FragmentComponentFactory(component.self, 13);
            case 14:
                return new FragmentComponentFactory(component.self, 6);
            case 15:
                return new FragmentInjectorFactory(component.self, 24);
            case 16:
                return new FragmentInjectorFactory(component.self, 23);
            case 17:
                return new FragmentComponentFactory(component.self, 12);
            case 18:
                return new FragmentComponentFactory(component.self, 14);
            case 19:
                return new OtherInjectorFactory(component.self, 12);
            case 20:
                return new FragmentComponentFactory(component.self, 5);
            case 21:
                return new FragmentComponentFactory(component.self, 3);
            case 22:
                // Cases 20 to 23 hold FragmentComponentFactory selectors 5, 3, 0 and 1, so case
                // number and selector do not track each other. Find a pair by reading its branch,
                // not by counting an offset.
                return new FragmentComponentFactory(component.self, 0);
            case 23:
                return new FragmentComponentFactory(component.self, 1);
            case 24:
                return new FragmentInjectorFactory(component.self, 29);
            case 25:
                return new FragmentInjectorFactory(component.self, 26);
            case 26:
                return new FragmentComponentFactory(component.self, 9);
            case 27:
                return new FragmentInjectorFactory(component.self, 27);
            case 28:
                return new FragmentComponentFactory(component.self, 16);
            default:
                return new FragmentInjectorFactory(component.self, 25);
        }
    }
}
