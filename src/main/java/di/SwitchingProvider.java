/*
 * A Provider whose get() behaviour is picked by switchId. Id 0 returns the delegate itself, id 1
 * wraps the value of a PresenterProvider delegate in a new G_2, and any other id wraps the value
 * of a Provider delegate in a new T_2.
 */
package di;

import com.google.firebase.sessions.G_2;
import com.google.firebase.sessions.P_2;
import com.google.firebase.sessions.T_2;
import com.google.firebase.sessions.V_2;

import inject.PresenterProvider;

public final class SwitchingProvider implements Factory {
    public final int switchId;
    public final Object delegate;

    public SwitchingProvider(Object obj, int switchId) {
        this.switchId = switchId;
        this.delegate = obj;
    }

    /**
     * Null is refused up front; with id 0, the stored instance is returned on every call.
     */
    public static SwitchingProvider ofInstance(Object obj) {
        if (obj == null) {
            throw new NullPointerException("instance cannot be null");
        }
        return new SwitchingProvider(obj, 0);
    }

    @Override
    public Object get() {
        int id = this.switchId;
        if (id == 0) {
            return this.delegate;
        }
        if (id == 1) {
            P_2 value = (P_2) ((PresenterProvider) this.delegate).get();
            return new G_2(value);
        }
        V_2 value = (V_2) ((Provider) this.delegate).get();
        return new T_2(value);
    }
}
