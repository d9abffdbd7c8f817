/*
 * An AutoCloseable, usable in try-with-resources, whose close() hands the two stored objects to
 * one of two static calls chosen by a.
 */
package ru.alneria.sdk.map;

import androidx.lifecycle.F_2;

import ru.alneria.sdk.road_events.AddRoadEventCard;
import ru.alneria.sdk.road_events.AddRoadEventCard$attachToModel$descriptionListener$1;

public final class c_2 implements AutoCloseable {

    // Selects which of the two release actions close() performs.
    public final int a;
    public final Object b;
    public final Object c;

    public c_2(final int kind, final Object first, final Object second) {
        this.a = kind;
        this.b = first;
        this.c = second;
    }

    @Override
    public final void close() {
        switch (a) {
            case 0:
                MapView.b((F_2) b, (MapView) c);
                return;
            // Any nonzero a takes this branch, not just 1. b and c must then be an
            // AddRoadEventCard and its listener, or the casts throw ClassCastException.
            default:
                AddRoadEventCard.a((AddRoadEventCard) b, (AddRoadEventCard$attachToModel$descriptionListener$1) c);
                return;
        }
    }
}
