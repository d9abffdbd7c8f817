/*
 * Turns a switch number fixed at construction into a newly built factory object that receives
 * component.self and a selector. get() keeps no state beyond the two fields, so repeated calls on
 * one instance build a new object of the same kind with the same selector each time. The thirty
 * branches use five factory kinds. FragmentComponentFactory and FragmentInjectorFactory make up
 * most of them, with ten branches each.
 */
package app.injection;

import dagger.internal.Provider;
import injection.SwitchingInjectorFactory;

/**
 * switchId, fixed at construction, decides which factory object get() builds. The other
 * InjectorProviders classes have the same structure.
 */
public final class OrderDetailsInjectorProviders implements Provider
{
    public final int switchId;
    public final AppComponent component;

    public OrderDetailsInjectorProviders(AppComponent component, int switchId)
    {
        this.switchId = switchId;
        this.component = component;
    }

    @Override
    public final Object get()
    {
        // Any switchId outside 0 to 28, including negative ones, reaches the default and builds
        // SwitchingInjectorFactory 6. For example, switchId 23 builds SwitchingInjectorFactory 0
        // and switchId 19 builds its selector 1.
        switch (switchId) {
            case 0:
                // The ten FragmentComponentFactory selectors here are 4, 7, 8, 10, 20, 24, 25, 27,
                // 28 and 29, and none of them is repeated in another provider class.
                return new FragmentComponentFactory(component.self, 8);
            case 1:
                return new FragmentComponentFactory(component.self, 4);
            case 2:
                return new FragmentInjectorFactory(component.self, 3);
            case 3:
                return new FragmentInjectorFactory(component.self, 8);
            case 4:
                return new FragmentInjectorFactory(component.self, 9);
            case 5:
                return new FragmentInjectorFactory(component.self, 10);
            case 6:
                return new FragmentInjectorFactory(component.self, 11);
            case 7:
                return new FragmentInjectorFactory(component.self, 7);
            case 8:
                return new FragmentInjectorFactory(component.self, 13);
            case 9:
                return new FragmentInjectorFactory(component.self, 12);
            case 10:
                return new InjectorFactory2(component.self, 7);
            case 11:
                return new FragmentInjectorFactory(component.self, 14);
            case 12:
                return new FragmentInjectorFactory(component.self, 19);
            case 13:
                return new FragmentComponentFactory(component.self, 7);
            case 14:
                return new FragmentComponentFactory(component.self, 10);
            case 15:
                return new FragmentComponentFactory(component.self, 20);
            case 16:
                return new FragmentComponentFactory(component.self, 25);
            case 17:
                return new FragmentComponentFactory(component.self, 24);
            case 18:
                return new FragmentComponentFactory(component.self, 28);
            case 19:
                return new SwitchingInjectorFactory(component.self, 1);
            case 20:
                return new FragmentComponentFactory(component.self, 29);
            case 21:
                return new InjectorFactory2(component.self, 2);
            case 22:
                // This is the class's only FragmentInjectorProvider branch. Selector 11 is built
                // nowhere else among the six InjectorProviders classes.
                return new FragmentInjectorProvider(component.self, 11);
            case 23:
                return new SwitchingInjectorFactory(component.self, 0);
            case 24:
                return new SwitchingInjectorFactory(component.self, 11);
            case 25:
                return new FragmentComponentFactory(component.self, 27);
            case 26:
                return new SwitchingInjectorFactory(component.self, 4);
            case 27:
                return new SwitchingInjectorFactory(component.self, 7);
            case 28:
                return new SwitchingInjectorFactory(component.self, 5);
            default:
                return new SwitchingInjectorFactory(component.self, 6);
        }
    }
}
